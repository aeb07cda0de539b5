/*
 * Drives a list form built from CustomTableItemBean rows: each row's item type picks which parts
 * of a shared item layout show, and the row's modify flag decides which input listeners are
 * attached. getView recycles rows through TableItemViewHolder and always resets every part before
 * binding the row at that position. Editable rows hand off to helper listeners for date picking,
 * selection, photos and barcode scanning, while setImageUris and setTextContent write a result
 * into the row at imageItemIndex or editingIndex and refresh the list. Camera, album and scanner
 * are started from the fragment when one was given, otherwise from the context if it is an
 * Activity.
 */
package com.quarador.longhuabmt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.bean.customtable.CustomTableItemBean;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.quarador.longhuabmt.zxing.CaptureActivity;
import com.lonsdsdise.longhuabmt.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 自定义表格组件适配器
 */
public class CustomTableAdapter extends BaseAdapter {
    Context context;
    /**
     * This is the live list the rows are built from. setTextContent and setImageUris change its
     * beans in place, and getItems returns this same list.
     */
    List<CustomTableItemBean> items;
    /**
     * These hold the row positions of the pending image target and the pending scan target; -1
     * means none, and the matching setter then does nothing. Nothing in this class assigns them,
     * so other classes in the package must set them before a result is written.
     */
    int imageItemIndex = -1, editingIndex = -1;
    /**
     * This is set only by the Fragment constructor. When it is non-null, camera, album and scanner
     * are started from the fragment, so the result goes to the fragment's onActivityResult.
     */
    private Fragment fragment;
    /**
     * These hold the date at construction, with the month 0-based as Calendar gives it.
     * DatePickerClickListener opens every dialog on this date.
     */
    int year, month, dayOfMonth;

    public CustomTableAdapter(Context context, List<CustomTableItemBean> items) {
        this.context = context;
        this.items = items;
        // The date is taken once, so a picker opened on a later day still starts on the day the
        // adapter was built.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public CustomTableAdapter(Fragment fragment, List<CustomTableItemBean> items) {
        // The fragment's activity becomes the context used to inflate rows and to show dialogs.
        this(fragment.getActivity(), items);
        this.fragment = fragment;
    }

    /**
     * Returns null for a null or empty list; otherwise items.get throws IndexOutOfBoundsException
     * for a position outside the list.
     */
    public CustomTableItemBean getItemBean(int position) {
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    public List<CustomTableItemBean> getItems() {
        return this.items;
    }

    /**
     * Writes a scanned code into the row at editingIndex only if that row is a scan row (type 12
     * or 13), then redraws. In every other case the list is left unchanged.
     */
    public void setTextContent(String barcode) {
        if (items != null && items.size() > 0 && editingIndex != -1) {
            if (items.get(editingIndex).getItemType() == 12 || items.get(editingIndex).getItemType() == 13) {
                items.get(editingIndex).setContentText(barcode);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores both image URIs on the row at imageItemIndex only if that row is a picture row (type
     * 10 or 11). After notifyDataSetChanged, getView loads the thumbnail from the stored URI.
     */
    public void setImageUris(String originalUri, String thumbnailUri) {
        if (items != null && items.size() > 0 && imageItemIndex != -1) {
            if (items.get(imageItemIndex).getItemType() == 10 || items.get(imageItemIndex).getItemType() == 11) {
                items.get(imageItemIndex).setOriginalImageUri(originalUri);
                items.get(imageItemIndex).setThumbnailImageUri(thumbnailUri);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A null list is ignored and the current rows are kept.
     */
    public void setItems(List<CustomTableItemBean> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemBean(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes whenever rows are inserted or removed before
        // that row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TableItemViewHolder holder = null;
        // The first use of a row view inflates the layout and caches every child in a holder
        // stored as the view's tag; recycled views reuse that holder.
        if (convertView == null) {
            holder = new TableItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_table, null);
            holder.bottomMargin = convertView.findViewById(R.id.v_item_custom_table_bottom_margin);
            holder.headLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_custom_table_head);
            holder.headText = (TextView) convertView.findViewById(R.id.tv_item_custom_table_head);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_custom_table_item);
            holder.notNullMark = (TextView) convertView.findViewById(R.id.tv_item_custom_table_not_null);
            holder.commonLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_custom_table_type_common);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_item_custom_table_title);
            holder.prefixText = (TextView) convertView.findViewById(R.id.tv_item_custom_table_prefix);
            holder.suffixText = (TextView) convertView.findViewById(R.id.tv_item_custom_table_suffix);
            holder.contentEdit = (EditText) convertView.findViewById(R.id.et_item_custom_table_content);
            holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_custom_table_type_select);
            holder.selectText = (TextView) convertView.findViewById(R.id.tv_item_custom_table_type_select);
            holder.selectEdit = (EditText) convertView.findViewById(R.id.et_item_custom_table_type_select);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_item_custom_table_type_select);
            holder.selectImage = (ImageView) convertView.findViewById(R.id.iv_item_custom_table_type_select_image);
            convertView.setTag(holder);
        } else {
            holder = (TableItemViewHolder) convertView.getTag();
        }
        // The reset must come before binding, because a recycled view still carries the
        // visibility, click listener, watchers and bitmap of the row it last showed.
        resetHolder(holder);
        bindItemView(position, holder);
        return convertView;
    }

    private void resetHolder(TableItemViewHolder holder) {
        holder.notNullMark.setVisibility(View.INVISIBLE);
        holder.bottomMargin.setVisibility(View.GONE);
        holder.headLayout.setVisibility(View.GONE);
        holder.itemLayout.setVisibility(View.GONE);
        holder.commonLayout.setVisibility(View.GONE);
        holder.prefixText.setVisibility(View.GONE);
        holder.suffixText.setVisibility(View.GONE);
        holder.contentEdit.setVisibility(View.GONE);
        // Watchers are detached here and reattached in bindInputByType only after the new text is
        // set. This keeps the filling of a recycled row from firing the previous row's watcher
        // with that row's position.
        holder.contentEdit.removeTextChangedListener(holder.contentWatcher);
        holder.selectLayout.setVisibility(View.GONE);
        holder.selectLayout.setOnClickListener(null);
        holder.selectText.removeTextChangedListener(holder.textWatcher);
        holder.selectText.setVisibility(View.GONE);
        holder.selectEdit.removeTextChangedListener(holder.textWatcher);
        holder.selectEdit.setVisibility(View.GONE);
        holder.selectIcon.setVisibility(View.GONE);
        holder.selectImage.setVisibility(View.GONE);
        // Clears the old thumbnail so a row without an image does not show the previous row's
        // picture.
        holder.selectImage.setImageBitmap(null);
    }

    private void bindItemView(int position, TableItemViewHolder holder) {
        // Type 99 is a group heading and shows only the heading label. Every other type shows the
        // item part.
        final int itemType = getItemBean(position).getItemType();
        if (itemType == 99) {
            // 分组标题
            holder.headLayout.setVisibility(View.VISIBLE);
            holder.headText.setText(getItemBean(position).getHeadTitle());
        } else {
            // This flag is read once per bind; when it is false, the inputs are shown but no
            // listeners or watchers are attached.
            final boolean canContentModify = getItemBean(position).isCanContentModify();
            holder.itemLayout.setVisibility(View.VISIBLE);
            switch (itemType) {
            // Even types in 0 to 12 show the not-null mark, odd types do not; 2, 3, 6 and 7 add the
            // suffix and 6 and 7 also add the prefix.
            case 0:
                holder.commonLayout.setVisibility(View.VISIBLE);
                holder.contentEdit.setVisibility(View.VISIBLE);
                holder.notNullMark.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.commonLayout.setVisibility(View.VISIBLE);
                holder.contentEdit.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.commonLayout.setVisibility(View.VISIBLE);
                holder.contentEdit.setVisibility(View.VISIBLE);
                holder.suffixText.setVisibility(View.VISIBLE);
                holder.notNullMark.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.commonLayout.setVisibility(View.VISIBLE);
                holder.contentEdit.setVisibility(View.VISIBLE);
                holder.suffixText.setVisibility(View.VISIBLE);
                break;
            case 4:
            case 8:
            case 10:
            case 12:
                holder.notNullMark.setVisibility(View.VISIBLE);
                holder.selectLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 9:
            case 11:
            case 13:
                holder.selectLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.commonLayout.setVisibility(View.VISIBLE);
                holder.contentEdit.setVisibility(View.VISIBLE);
                holder.prefixText.setVisibility(View.VISIBLE);
                holder.suffixText.setVisibility(View.VISIBLE);
                holder.notNullMark.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.commonLayout.setVisibility(View.VISIBLE);
                holder.contentEdit.setVisibility(View.VISIBLE);
                holder.prefixText.setVisibility(View.VISIBLE);
                holder.suffixText.setVisibility(View.VISIBLE);
                break;
            }
            holder.titleText.setText(getItemBean(position).getItemTitle());
            holder.contentEdit.setHint(getItemBean(position).getEditHintText());
            holder.prefixText.setText(getItemBean(position).getPrefixText());
            holder.suffixText.setText(getItemBean(position).getSuffixText());
            // The field is cleared and refilled while no watcher is attached. selectText gets the
            // same content, so select-style rows show it too.
            holder.contentEdit.setText("");
            holder.contentEdit.append(getItemBean(position).getContentText());
            holder.selectText.setText(getItemBean(position).getContentText());
            // This must run after the text above is set, since it attaches the watchers that would
            // otherwise react to that text.
            bindInputByType(canContentModify, position, itemType, holder);
            // Only non-heading rows can show the bottom spacer.
            if (getItemBean(position).isBottomItem()) {
                holder.bottomMargin.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attaches input handling by type for editable rows. Text rows get a ContentEditWatcher, date
     * rows (4, 5) a DatePickerClickListener, select rows (8, 9) a TableSelectClickListener,
     * picture rows (10, 11) a PhotoSourceClickListener and scan rows (12, 13) a
     * TableScanClickListener. Read-only rows show only the value. Example: type 8 with
     * canContentModify false shows selectText with no icon and no click handler.
     */
    private void bindInputByType(boolean canContentModify, int position, int itemType, TableItemViewHolder holder) {
        switch (itemType) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 6:
        case 7:
            if (canContentModify) {
                if (getItemBean(position).getEditInputType() == 1) {
                    holder.contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                } else {
                    holder.contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }
                holder.contentWatcher = new ContentEditWatcher(this, position, holder);
                holder.contentEdit.addTextChangedListener(holder.contentWatcher);
            } else {
                // TYPE_NULL keeps the soft keyboard from typing into a read-only field.
                holder.contentEdit.setInputType(InputType.TYPE_NULL);
            }
            break;
        case 4:
        case 5:
            if (canContentModify) {
                holder.selectLayout.setOnClickListener(new DatePickerClickListener(this, holder));
                // The watcher sits on selectText, which is where DateSetListener writes the chosen
                // date. The last argument is false for selectText watchers and true only for the
                // selectEdit watcher of scan rows.
                holder.textWatcher = new ContentTextWatcher(this, position, holder, false);
                holder.selectText.addTextChangedListener(holder.textWatcher);
                holder.selectIcon.setImageResource(R.drawable.ic_item_custom_table_select_calendar);
                holder.selectIcon.setVisibility(View.VISIBLE);
            }
            holder.selectText.setVisibility(View.VISIBLE);
            break;
        case 8:
        case 9:
            if (canContentModify) {
                holder.selectLayout.setOnClickListener(new TableSelectClickListener(this, position, holder));
                holder.textWatcher = new ContentTextWatcher(this, position, holder, false);
                holder.selectText.addTextChangedListener(holder.textWatcher);
                holder.selectIcon.setImageResource(R.drawable.ic_item_custom_table_select_text);
                holder.selectIcon.setVisibility(View.VISIBLE);
            }
            holder.selectText.setVisibility(View.VISIBLE);
            break;
        case 10:
        case 11:
            if (canContentModify) {
                holder.selectLayout.setOnClickListener(new PhotoSourceClickListener(this, position));
                holder.selectIcon.setImageResource(R.drawable.ic_item_custom_table_select_picture);
                holder.selectIcon.setVisibility(View.VISIBLE);
            }
            // The thumbnail loads only when a URI is stored; otherwise the image view stays empty,
            // as cleared in resetHolder.
            if (!TextUtils.isEmpty(getItemBean(position).getThumbnailImageUri())) {
                loadThumbnail(getItemBean(position).getThumbnailImageUri(), holder.selectImage);
            }
            holder.selectImage.setVisibility(View.VISIBLE);
            break;
        case 12:
        case 13:
            if (canContentModify) {
                holder.selectLayout.setOnClickListener(new TableScanClickListener(this, position));
                holder.selectIcon.setImageResource(R.drawable.ic_item_custom_table_select_qrcode);
                holder.selectIcon.setVisibility(View.VISIBLE);
                // Editable scan rows show an EditText filled with the stored code, so the code can
                // be typed or replaced when setTextContent triggers a rebind. Read-only scan rows
                // show plain text instead.
                holder.selectEdit.setText("");
                holder.selectEdit.append(getItemBean(position).getContentText());
                holder.selectEdit.setVisibility(View.VISIBLE);
                holder.textWatcher = new ContentTextWatcher(this, position, holder, true);
                holder.selectEdit.addTextChangedListener(holder.textWatcher);
            } else {
                holder.selectText.setText(getItemBean(position).getContentText());
                holder.selectText.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * 加载使用缩略图显示图片内容
     */
    private void loadThumbnail(final String imageUri, final ImageView imageView) {
        // Loading is handed to the application's displayImage helper, together with the view to
        // fill.
        BMTApplication.getInstance().displayImage(imageUri, imageView);
    }

    /**
     * Request code 10 identifies the scan result in onActivityResult. With no fragment and a
     * context that is not an Activity, nothing is started.
     */
    final void openScanner() {
        if (fragment != null) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), CaptureActivity.class), 10);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(new Intent(context, CaptureActivity.class),
                        10);
            }
        }
    }

    /**
     * The camera call passes true and is routed through the fragment when one is present. As in
     * openScanner, nothing opens when there is no fragment and the context is not an Activity.
     */
    final void openPicker(int which) {
        // Choice 1 (拍照) takes a photo; any other value (相册 is 0) picks one from the gallery.
        if (which == 1) {
            if (fragment != null) {
                ImageUtils.openCamera(fragment, true);
            } else {
                if (context instanceof Activity) {
                    ImageUtils.openCamera((Activity) context, true);
                }
            }
        } else {
            if (fragment != null) {
                ImageUtils.openAlbum(fragment);
            } else {
                if (context instanceof Activity) {
                    ImageUtils.openAlbum((Activity) context);
                }
            }
        }
    }
}
