/*
 * Lists the communities of one street, read from the local area database, for the user to pick.
 * initData must run its steps in order: arguments and rows are loaded first, then the list view is
 * found, the adapter binds each row's "community" value to the row text, and the click listener is
 * attached last.
 */
package com.quarador.longhuabmt.fragment.community;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.base.http.HttpRequester;
import com.quarador.longhuabmt.database.dao.AreaLocationDao;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CommunitySelectFragment extends BaseFragment {
   ArrayList<HashMap<String, String>> communityList;
   private HttpRequester httpRequester;
   private AreaLocationDao areaDao;
   private ListView listView;
   String moduleCode;

   private void loadCommunities() {
      // The requester is obtained under this key, but the community rows themselves come from the
      // database.
      this.httpRequester = this.getHttpTask("com.quarador.yishitong.fragment.CommunitySelectFragment");
      Bundle arguments = this.getArguments();
      // Both values come from the fragment arguments; moduleCode later decides what a row tap
      // does.
      String street = arguments.getString("street");
      this.moduleCode = arguments.getString("moduleCode");
      this.areaDao = new AreaLocationDao(this.getBaseActivity());
      this.communityList = this.areaDao.getCommunities(street);
   }

   private void bindViews() {
      this.listView = (ListView)this.getRootView().findViewById(R.id.lv_listview_fragment_list);
   }

   private void initAdapter() {
      SimpleAdapter adapter = new SimpleAdapter(this.getBaseActivity(), this.communityList, R.layout.item_left_text_right_arrow, new String[]{"community"}, new int[]{R.id.tv_item_left_text_text});
      this.listView.setAdapter(adapter);
   }

   private void initListener() {
      this.listView.setOnItemClickListener(new CommunitySelectItemClickListener(this));
   }

   @Override
   public int getContentLayoutId() {
      return R.layout.fragment_listview_fragment_child;
   }

   @Override
   public void initData() {
      this.loadCommunities();
      this.bindViews();
      this.initAdapter();
      this.initListener();
   }

   @Override
   public void initView() {
   }
}
