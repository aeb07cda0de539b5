/*
 * Grid adapter over local image file paths that shows each image through the shared ImageLoader
 * and opens a delete confirmation on long press. The long-click listener passes its row position
 * to showDeleteDialog. That dialog's confirm listener removes the path from imagePaths and
 * refreshes the grid, while its cancel listener only closes it.
 */
package com.quarador.longhuabmt.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.utils.MyAlertDialog;
import com.lonsdsdise.longhuabmt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    /**
     * Package-visible so DeleteConfirmListener can remove from it. The initial empty list is
     * replaced by the constructor's argument, which is kept by reference and must be non-null
     * because getCount calls size on it.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();

    private Context context;
    private ImageLoader imageLoader;

    public ImageGridAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * The position is fixed when the dialog opens, and confirming removes whatever path sits at
     * that index at the moment of the press.
     */
    public void showDeleteDialog(int position) {
        MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.delete_picture));
        dialog.setMessage(context.getResources().getString(R.string.confirm_delete));
        dialog.setConfirm(context.getResources().getString(R.string.confirm),
                new DeleteConfirmListener(this, position, dialog));
        dialog.setCancel(context.getResources().getString(R.string.cancel),
                new DeleteCancelListener(this, dialog));
        dialog.render();
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridHolder holder;
        if (convertView == null) {
            holder = new ImageGridHolder(this);
            // Inflated against the grid without being attached, so the grid's layout parameters
            // apply to the cell.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_item,
                    parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_item_home);
            holder.label = (TextView) convertView.findViewById(R.id.tv_item_home);
            convertView.setTag(holder);
        } else {
            holder = (ImageGridHolder) convertView.getTag();
        }
        String imagePath = "file://" + imagePaths.get(position);
        imageLoader.displayImage(imagePath, holder.image,
                BMTApplication.getInstance().createDisplayOptions());
        // The cell layout carries a label that this grid never uses, so it is hidden on every
        // bind.
        holder.label.setVisibility(View.GONE);
        // A new listener is set on every bind so a recycled image view carries its current
        // position, not the one it was first created for.
        holder.image.setOnLongClickListener(new ImageLongClickListener(this, position));

        return convertView;
    }

}
