/*
 * Lists the streets of one district, read from the local area database, for the user to pick; a
 * tap goes to StreetItemClickListener, which is given this fragment. initData loads the rows,
 * finds the list view and then sets up the adapter, in that order, because the adapter needs both
 * the rows and the list view.
 */
package com.quarador.longhuabmt.fragment.community;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.quarador.longhuabmt.database.dao.AreaLocationDao;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;

public class StreetSelectFragment extends BaseFragment {
   private ListView listView;
   private AreaLocationDao areaDao;
   ArrayList<HashMap<String, String>> streetList;
   String moduleCode;

   private void loadStreets() {
      Bundle arguments = this.getArguments();
      String district = arguments.getString("district");
      this.moduleCode = arguments.getString("moduleCode");
      this.areaDao = new AreaLocationDao(this.getBaseActivity());
      this.streetList = this.areaDao.getStreets(district);
   }

   private void bindViews() {
      this.listView = (ListView)this.getRootView().findViewById(R.id.lv_listview_fragment_list);
   }

   private void initAdapter() {
      // Each row's "street" value fills the row text, using the same item layout and text view as
      // the community list.
      SimpleAdapter adapter = new SimpleAdapter(this.getBaseActivity(), this.streetList, R.layout.item_left_text_right_arrow, new String[]{"street"}, new int[]{R.id.tv_item_left_text_text});
      this.listView.setAdapter(adapter);
      this.listView.setOnItemClickListener(new StreetItemClickListener(this));
   }

   @Override
   public int getContentLayoutId() {
      return R.layout.fragment_listview_fragment_child;
   }

   @Override
   public void initData() {
      this.loadStreets();
      this.bindViews();
      this.initAdapter();
   }

   @Override
   public void initView() {
   }
}
