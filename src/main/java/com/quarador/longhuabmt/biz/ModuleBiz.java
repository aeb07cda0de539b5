/*
 * Supplies the app's fixed menu and news content as in-memory lists that are built anew on every
 * call, with no network or storage access. getHomeItems gives a flat row of shortcut tiles,
 * getModules gives three named groups of service tiles, and getNotices gives a short list of
 * headline notices. Each tile pairs a drawable resource id from R with a display label, and only
 * the grouped tiles also get a string id. Callers get new objects each time, so changing a
 * returned list or bean does not affect later calls.
 */
package com.quarador.longhuabmt.biz;

import android.content.Context;

import com.quarador.longhuabmt.bean.module.ModuleBean;
import com.quarador.longhuabmt.bean.module.ModuleItemBean;
import com.quarador.longhuabmt.bean.module.NoticBean;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.List;

public class ModuleBiz {

	private Context context;

	public ModuleBiz(Context context) {
		this.context = context;
	}

	/**
	 * Returns eight tiles in the order they are added here. No id is set on any of them, so list
	 * position is the only thing that tells them apart, and inserting a tile shifts the position
	 * of every tile after it.
	 */
	public List<ModuleItemBean> getHomeItems() {

		List<ModuleItemBean> list = new ArrayList<ModuleItemBean>();

		// One variable is reused for every tile, but each block starts with a new ModuleItemBean,
		// so no two entries in the list are the same object.
		ModuleItemBean moduleItem = null;
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemIcon(R.drawable.ic_home_community);
		moduleItem.setModuleItemLabel("家园论坛");
		list.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemIcon(R.drawable.ic_jzsb);// ic_jzsb
		moduleItem.setModuleItemLabel("居住证申办");
		list.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemIcon(R.drawable.ic_degree_resource);// Degree
		moduleItem.setModuleItemLabel("学位资源");
		list.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemIcon(R.drawable.ic_ems_query);//ems
		moduleItem.setModuleItemLabel("EMS服务");
		list.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemIcon(R.drawable.ic_driving_license);//ic_driving_license
		moduleItem.setModuleItemLabel("驾驶证换证");
		list.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemIcon(R.drawable.ic_remit_license);//ic_remit_license
		moduleItem.setModuleItemLabel("补换领行驶证");
		list.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemIcon(R.drawable.ic_hk_permit);
		moduleItem.setModuleItemLabel("港澳证续签");
		list.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemIcon(R.drawable.ic_szt_balance);//szt
		moduleItem.setModuleItemLabel("深圳通余额");
		list.add(moduleItem);
		
		return list;
	}

	/**
	 * Builds three ModuleBean groups, in the order 一证走龙华, 龙华民生 and 便民服务, holding nine, five and
	 * eleven tiles. Unlike the home tiles, every tile here also gets a string id.
	 */
	public List<ModuleBean> getModules() {

		List<ModuleBean> list = new ArrayList<ModuleBean>();

		ModuleBean module = null;
		List<ModuleItemBean> moduleItemList = null;
		ModuleItemBean moduleItem = null;

		module = new ModuleBean();
		moduleItemList = new ArrayList<ModuleItemBean>();
		moduleItem = new ModuleItemBean();
		// Ids are strings and do not follow list order, so they identify a service wherever it
		// sits; for example, the fifth tile in this group has id "29" and the sixth has "28".
		moduleItem.setModuleItemId("0");
		moduleItem.setModuleItemIcon(R.drawable.ic_jzsb);//ic_jzsb
		moduleItem.setModuleItemLabel("居住证申报");
		moduleItemList.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("1");
		moduleItem.setModuleItemIcon(R.drawable.ic_respect_elderly);//respect elderly
		moduleItem.setModuleItemLabel("敬老优待");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("2");
		moduleItem.setModuleItemIcon(R.drawable.ic_elderly_allowance);//high age allowance
		moduleItem.setModuleItemLabel("高龄津贴");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		// The same service also appears in the home row: this label and icon match the fifth home
		// tile, but the home copy carries no id.
		moduleItem.setModuleItemId("6");
		moduleItem.setModuleItemIcon(R.drawable.ic_driving_license);//ic_driving_license
		moduleItem.setModuleItemLabel("驾驶证换证");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("29");
		moduleItem.setModuleItemIcon(R.drawable.ic_remit_mark_of_conformity);
		moduleItem.setModuleItemLabel("汽车合格标志");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("28");
		moduleItem.setModuleItemIcon(R.drawable.ic_remit_license);//ic_remit_license
		moduleItem.setModuleItemLabel("补换领行驶证");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("9");
		moduleItem.setModuleItemIcon(R.drawable.ic_hk_permit);
		moduleItem.setModuleItemLabel("港澳证续签");
		moduleItemList.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("7");
		moduleItem.setModuleItemIcon(R.drawable.ic_illegal_query);
		moduleItem.setModuleItemLabel("违章查询");
		moduleItemList.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("8");
		moduleItem.setModuleItemIcon(R.drawable.ic_illegal_agent);
		moduleItem.setModuleItemLabel("违章处理");
		moduleItemList.add(moduleItem);
		
		module.setModuleName("一证走龙华");
		module.setModuleItemList(moduleItemList);
		list.add(module);

		module = new ModuleBean();
		// Each group starts a new ModuleBean and a new list, so the tiles added below go only into
		// this group's list and not into the list already passed to the first group.
		moduleItemList = new ArrayList<ModuleItemBean>();

		moduleItem = new ModuleItemBean();
		// Ids in this group are "16", "17", "11", "33" and "34", again not in sequence; "11" sits
		// between higher ids.
		moduleItem.setModuleItemId("16");
		moduleItem.setModuleItemIcon(R.drawable.ic_degree_resource);//Degree
		moduleItem.setModuleItemLabel("学位资源");
		moduleItemList.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("17");
		moduleItem.setModuleItemIcon(R.drawable.ic_szyg);//ic_szyg
		moduleItem.setModuleItemLabel("深圳义工");
		moduleItemList.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("11");
		moduleItem.setModuleItemIcon(R.drawable.ic_exit_entry);//Exit and entry
		moduleItem.setModuleItemLabel("出入境办理");
		moduleItemList.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("33");
		moduleItem.setModuleItemIcon(R.drawable.ic_dfcx);
		moduleItem.setModuleItemLabel("电费查询");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("34");
		moduleItem.setModuleItemIcon(R.drawable.ic_zfbz);
		moduleItem.setModuleItemLabel("住房保障查询");
		moduleItemList.add(moduleItem);

		module.setModuleName("龙华民生");
		module.setModuleItemList(moduleItemList);
		list.add(module);

		module = new ModuleBean();
		moduleItemList = new ArrayList<ModuleItemBean>();

		// This group covers ids "18" to "21", "24" to "27" and "30" to "32", in that order; "22"
		// and "23" appear in none of the three groups.
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("18");
		moduleItem.setModuleItemIcon(R.drawable.ic_medical_registration);//ic_medical_registration
		moduleItem.setModuleItemLabel("就医挂号");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("19");
		moduleItem.setModuleItemIcon(R.drawable.ic_traffic);//traffic
		moduleItem.setModuleItemLabel("深圳地铁");
		moduleItemList.add(moduleItem);

		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("20");
		moduleItem.setModuleItemIcon(R.drawable.ic_accumulation_fund);//Accumulation_fund
		moduleItem.setModuleItemLabel("公积金查询");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("21");
		// Uses the same icon and label as the home row's EMS tile, but here it carries id "21".
		moduleItem.setModuleItemIcon(R.drawable.ic_ems_query);//ems
		moduleItem.setModuleItemLabel("EMS服务");
		moduleItemList.add(moduleItem);
		
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("24");
		moduleItem.setModuleItemIcon(R.drawable.ic_plate_number_roll);
		moduleItem.setModuleItemLabel("汽车摇号查询");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("25");
		moduleItem.setModuleItemIcon(R.drawable.ic_szt_balance);//szt
		moduleItem.setModuleItemLabel("深圳通余额");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("26");
		moduleItem.setModuleItemIcon(R.drawable.ic_express_query);//express_query
		moduleItem.setModuleItemLabel("快递查询");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("27");
		moduleItem.setModuleItemIcon(R.drawable.ic_digital_receipt);//digital_receipt
		moduleItem.setModuleItemLabel("发票查询");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("30");
		moduleItem.setModuleItemIcon(R.drawable.ic_gslk);
		moduleItem.setModuleItemLabel("高速路况");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("31");
		moduleItem.setModuleItemIcon(R.drawable.ic_cllrxx);
		moduleItem.setModuleItemLabel("车辆信息录入");
		moduleItemList.add(moduleItem);
		
		moduleItem = new ModuleItemBean();
		moduleItem.setModuleItemId("32");
		moduleItem.setModuleItemIcon(R.drawable.ic_ytk);
		moduleItem.setModuleItemLabel("粤通卡服务");
		moduleItemList.add(moduleItem);

		// The third group is the largest, with eleven tiles, and is added last, so it is the third
		// entry of the returned list.
		module.setModuleName("便民服务");
		module.setModuleItemList(moduleItemList);
		list.add(module);

		return list;
	}

	/**
	 * Returns three notices, each pairing a title with the address of an external article page.
	 * Titles and addresses are fixed in code, so changing the headlines means editing this method
	 * and rebuilding.
	 */
	public List<NoticBean> getNotices() {

		List<NoticBean> list = new ArrayList<NoticBean>();

		NoticBean notice = null;
		
		// Notices are added in the order listed here, and nothing sorts them afterwards.
		notice = new NoticBean();
		notice.setTitle("深圳5年内建3所儿童医院，民治榜上有名！");
		notice.setNoticUrl("http://mp.weixin.qq.com/s?__biz=MzA5NjQ5NjE2Mg==&mid=402249429&idx=1&sn=7b6c6f0cfb5e3547f3950cb1666125db&scene=0#wechat_redirect");
		list.add(notice);
		
		notice = new NoticBean();
		notice.setTitle("学位房因新规出台“白买了”？深圳这样说……");
		notice.setNoticUrl("http://mp.weixin.qq.com/s?__biz=MzA5NjQ5NjE2Mg==&mid=402240313&idx=3&sn=ce5c6840d616c8163c25adeec1a494c4&scene=0#wechat_redirect");
		list.add(notice);
		
		notice = new NoticBean();
		notice.setTitle("龙华新区开展集中拆除行动 民治强拆占用国有土地违建");
		notice.setNoticUrl("http://mp.weixin.qq.com/s?__biz=MzA5NjQ5NjE2Mg==&mid=401969535&idx=2&sn=41fd35d78c5dc94c355a7eee8bc44945&scene=1&srcid=0122eKmBBjdVd1TzF0weJYBQ&from=singlemessage&isappinstalled=0#wechat_redirect");
		list.add(notice);

		return list;
	}
}
