/*
 * Shows the contract form as a list of table items kept in step with the hosting LeaseActivity. On
 * its first resume it parses the item list from a JSON asset, blanks the name field and stores the
 * list in the activity. On every resume it hands the activity's list to the adapter, and onDestroy
 * writes the adapter's list back so entries outlive the fragment. onActivityResult sends a house
 * QR scan, or a picked, shot or cropped image, into the adapter.
 */
package com.quarador.longhuabmt.fragment.home.lease.lease;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.base.util.ToastUtils;
import com.google.gson.Gson;
import com.quarador.longhuabmt.activity.homeservice.lease.LeaseActivity;
import com.quarador.longhuabmt.adapter.CustomTableAdapter;
import com.quarador.longhuabmt.bean.customtable.CustomTableItemBean;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.lonsdsdise.longhuabmt.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 合同填写fragment
 *
 */
public class AgreementFragment extends BaseFragment
{

    private ListView listView;
    private List<CustomTableItemBean> items;
    private CustomTableAdapter adapter;

    @Override
    public void initView()
    {
    }

    @Override
    public void initData()
    {
        // findViews must run before setupAdapter, because setupAdapter sets the adapter on
        // listView.
        initActionBar();
        findViews();
        setupAdapter();
        setupListeners();
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.fragment_agreement;
    }

    private void initActionBar()
    {

    }

    private void findViews()
    {
        listView = (ListView) getRootView().findViewById(R.id.lv);
    }

    private void setupAdapter()
    {
        // items may still be null here; the real list is handed over later in onResume().
        adapter = new CustomTableAdapter(this, items);
        listView.setAdapter(adapter);
    }

    private void setupListeners()
    {
    }

    /**
     * 清除姓名字段的内容
     *
     * @param items
     */
    private void clearNameField(List<CustomTableItemBean> items)
    {
        // Every item whose key equals "name" gets empty text, so a duplicated key is cleared each
        // time it appears.
        for (int i = 0; i < items.size(); i++)
        {
            if ("name".equals(items.get(i).getKey()))
            {
                items.get(i).setContentText("");
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves the form untouched.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 10)
            {
                // 房屋二维码扫描结果
                String result = data.getStringExtra("QRCodeResult");

                // A scan is accepted only if it is at least 20 characters long and carries both
                // the house code label and the house address label; otherwise the raw text is
                // shown back to the user.
                if (result.length() < 20 || !result.contains(
                        "房屋编码：") || !result.contains("房屋地址："))
                {
                    ToastUtils.show(getActivity(), "房屋二维码扫描结果错误："
                            + result + "\n请确保您扫描的是房屋二维码！");
                }
                else
                {
                    // Takes the text between the house code label (5 characters long) and the
                    // phone label after it, or the end of the text when no phone label follows.
                    int phoneIndex = result.indexOf("联系电话：");
                    // For example, with the code label at index 0 and the phone label at index 30,
                    // the code is characters 5 to 29, trimmed.
                    String houseCode = result.substring(result.indexOf("房屋编码：") + 5,
                            phoneIndex > result.indexOf(
                                    "房屋编码：") ? phoneIndex : result.length()).trim();
                    if (adapter != null)
                    {
                        adapter.setTextContent(houseCode);
                    }
                }
            }
            else
            {
                String filePath = null;
                if (requestCode == 31221)
                {
                    // 相册
                    filePath = ImageUtils.getPathFromUri(getBaseActivity(), data.getData());
                }
                else if (requestCode == 31222)
                {
                    // 相机
                    filePath = ImageUtils.getCameraImagePath();
                }
                else if (requestCode == 31223)
                {
                    // 裁剪
                    filePath = ImageUtils.saveImage(ImageUtils.extractImage(data));
                }
                String compressPath = ImageUtils.compressImage(filePath);
                String uri = "file://" + filePath;
                String compressUri = "file://" + compressPath;
                if (adapter != null)
                {
                    adapter.setImageUris(uri, compressUri);
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The bar stays visible through the synchronous asset load below and is hidden once the
        // adapter has its items.
        getProgressBar().setVisibility(View.VISIBLE);

        // The asset is parsed only while the activity holds no list, so coming back to this step
        // keeps the earlier entries.
        if (((LeaseActivity) getActivity()).getItems() == null)
        {
            try
            {
                InputStream is = getActivity().getAssets().open("contract/contract_other");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json = new String(buffer, "UTF-8");
                items = new Gson().fromJson(json,
                        CustomTableItemBean.class)
                        .getItems();

                clearNameField(items);

                if (items != null)
                {
                    ((LeaseActivity) getActivity()).setItems(items);
                }

            }
            catch (IOException e)
            {
                // On an IO error the activity keeps no list, and the adapter below is given
                // whatever the activity returns.
                e.printStackTrace();
            }
        }
        adapter.setItems(((LeaseActivity) getActivity()).getItems());
        getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The list goes back to the activity only when the adapter has one, so a null never
        // replaces a saved list.
        if (adapter.getItems() != null)
        {
            ((LeaseActivity) getActivity()).setItems(adapter.getItems());
        }
    }
}
