/*
 * Shows the service tab as one titled grid per module from ModuleBiz. It extends Fragment directly
 * and builds its view only once. The first onCreateView inflates the layout, loads the modules,
 * finds the container and adds a section for each module. Later calls return that same view.
 */
package com.quarador.longhuabmt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.views.InnerGridView;
import com.quarador.longhuabmt.adapter.ModuleListAdapter;
import com.quarador.longhuabmt.bean.module.ModuleBean;
import com.quarador.longhuabmt.biz.ModuleBiz;
import com.lonsdsdise.longhuabmt.R;

import java.util.List;

/**
 * Description : 服务模块Fragment
 */
public class ServiceFragment extends Fragment {
	private final String moduleTitle = "服务模块";
	private Context context;
	private List<ModuleBean> modules;

	private View rootView;
	private LinearLayout moreServiceContainer;

	/**
	 * 查找当前布局资源
	 */
	private void findViews() {
		moreServiceContainer = (LinearLayout) rootView
				.findViewById(R.id.ll_more_service);
	}

	/**
	 * 绑定模块布局
	 */
	private void bindModules() {
		// A null module list adds no sections, and so does an empty one.
		if (modules != null) {
			View view;
			TextView serviceTitle;
			InnerGridView gridService;
			for (int i = 0; i < modules.size(); i++) {
				// Each module gets its own inflated section, and its grid adapter is fed that
				// module's item list.
				view = LayoutInflater.from(getActivity())
						.inflate(R.layout.view_service_module, null);
				serviceTitle = (TextView) view
						.findViewById(R.id.tv_more_service_module);
				serviceTitle.setText(modules.get(i).getModuleName());
				gridService = (InnerGridView) view
						.findViewById(R.id.gv_more_service);
				gridService.setAdapter(new ModuleListAdapter(getActivity(),
						modules.get(i).getModuleItemList()));
				moreServiceContainer.addView(view);
			}
		}
	}

	/**
	 * 初始化监听事件
	 */
	private void initListeners() {

	}

	/**
	 * 加载模块数据
	 */
	private void loadModules() {
		modules = new ModuleBiz(context).getModules();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView != null) {
			// A view may have only one parent. A cached view still attached from an earlier
			// creation is detached before it is returned again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.fragment_main_service,
					container, false);
			// The application context is used only to build ModuleBiz. Inflation and the adapters
			// in bindModules use getActivity().
			context = getActivity().getApplicationContext();
			loadModules();
			findViews();
			bindModules();
			initListeners();
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(moduleTitle);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(moduleTitle);
	}
}
