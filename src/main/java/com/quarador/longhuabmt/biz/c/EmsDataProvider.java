/*
 * Supplies fixed option lists for selection fields: one list of domicile places and two lists of
 * visa types. Each entry pairs a code string with a display name. Every call builds new lists and
 * new beans, so a caller can change what it receives without affecting later calls. Codes are
 * strings, not numbers, so compare them as text.
 */
package com.quarador.longhuabmt.biz.c;

import com.quarador.longhuabmt.bean.ems.DomicileBean;
import com.quarador.longhuabmt.bean.ems.VisaTypeBean;

import java.util.ArrayList;
import java.util.List;

public class EmsDataProvider {
    /**
     * Returns 25 domicile entries. Codes run from 1 to 22 in order, then two more entries reuse
     * code 17, and a last entry has code 100. Because code 17 appears on three entries, a lookup
     * by code alone cannot tell them apart; the list position or the name can.
     */
    public List<DomicileBean> domicileList() {
        List<DomicileBean> list = new ArrayList<>();
        DomicileBean bean01 = new DomicileBean();
        bean01.setDomicileCode("1");
        bean01.setDomicileName("深圳市");
        list.add(bean01);

        DomicileBean bean02 = new DomicileBean();
        bean02.setDomicileCode("2");
        bean02.setDomicileName("广州市");
        list.add(bean02);

        DomicileBean bean03 = new DomicileBean();
        bean03.setDomicileCode("3");
        bean03.setDomicileName("东莞市");
        list.add(bean03);

        DomicileBean bean04 = new DomicileBean();
        bean04.setDomicileCode("4");
        bean04.setDomicileName("佛山市(不包括顺德区)");
        list.add(bean04);

        DomicileBean bean05 = new DomicileBean();
        bean05.setDomicileCode("5");
        bean05.setDomicileName("佛山市(顺德区)");
        list.add(bean05);

        DomicileBean bean06 = new DomicileBean();
        bean06.setDomicileCode("6");
        bean06.setDomicileName("潮州市");
        list.add(bean06);

        DomicileBean bean07 = new DomicileBean();
        bean07.setDomicileCode("7");
        bean07.setDomicileName("河源市");
        list.add(bean07);

        DomicileBean bean08 = new DomicileBean();
        bean08.setDomicileCode("8");
        bean08.setDomicileName("惠州市");
        list.add(bean08);

        DomicileBean bean09 = new DomicileBean();
        bean09.setDomicileCode("9");
        bean09.setDomicileName("江门市");
        list.add(bean09);

        DomicileBean bean10 = new DomicileBean();
        bean10.setDomicileCode("10");
        bean10.setDomicileName("揭阳市(不承诺时限)");
        list.add(bean10);

        DomicileBean bean11 = new DomicileBean();
        bean11.setDomicileCode("11");
        bean11.setDomicileName("茂名市");
        list.add(bean11);

        DomicileBean bean12 = new DomicileBean();
        bean12.setDomicileCode("12");
        bean12.setDomicileName("梅州市");
        list.add(bean12);

        DomicileBean bean13 = new DomicileBean();
        bean13.setDomicileCode("13");
        bean13.setDomicileName("清远市");
        list.add(bean13);

        DomicileBean bean14 = new DomicileBean();
        bean14.setDomicileCode("14");
        bean14.setDomicileName("汕头市");
        list.add(bean14);

        DomicileBean bean15 = new DomicileBean();
        bean15.setDomicileCode("15");
        bean15.setDomicileName("汕尾市(不承诺时限)");
        list.add(bean15);

        DomicileBean bean16 = new DomicileBean();
        bean16.setDomicileCode("16");
        bean16.setDomicileName("韶关市");
        list.add(bean16);

        DomicileBean bean17 = new DomicileBean();
        bean17.setDomicileCode("17");
        bean17.setDomicileName("阳江市");
        list.add(bean17);

        DomicileBean bean18 = new DomicileBean();
        bean18.setDomicileCode("18");
        bean18.setDomicileName("云浮市");
        list.add(bean18);

        DomicileBean bean19 = new DomicileBean();
        bean19.setDomicileCode("19");
        bean19.setDomicileName("湛江市");
        list.add(bean19);

        DomicileBean bean20 = new DomicileBean();
        bean20.setDomicileCode("20");
        bean20.setDomicileName("肇庆市");
        list.add(bean20);

        DomicileBean bean21 = new DomicileBean();
        bean21.setDomicileCode("21");
        bean21.setDomicileName("中山市");
        list.add(bean21);

        DomicileBean bean22 = new DomicileBean();
        bean22.setDomicileCode("22");
        bean22.setDomicileName("珠海市");
        list.add(bean22);

        // Up to here each entry's index equals its code minus one (code 22 sits at index 21). This
        // entry and the next reuse code 17 at indexes 22 and 23, so that relation no longer holds
        // from here on.
        DomicileBean bean23 = new DomicileBean();
        bean23.setDomicileCode("17");
        bean23.setDomicileName("阳江市海陵区");
        list.add(bean23);

        DomicileBean bean24 = new DomicileBean();
        bean24.setDomicileCode("17");
        bean24.setDomicileName("阳江市不包括海陵区");
        list.add(bean24);

        // Code 100 lies outside the 1 to 22 run above and sits at index 24, the last position.
        DomicileBean bean25 = new DomicileBean();
        bean25.setDomicileCode("100");
        bean25.setDomicileName("就业就读地(非广东省)");
        list.add(bean25);

        return list;
    }

    /**
     * Returns five visa types with codes 0 to 4 at matching indexes, so in this list index and
     * code agree (code 3 sits at index 3).
     */
    public List<VisaTypeBean> visaTypeList() {
        List<VisaTypeBean> list = new ArrayList<>();
        VisaTypeBean bean01 = new VisaTypeBean();
        bean01.setTypeCode("0");
        bean01.setTypeName("三个月一次有效");
        list.add(bean01);

        VisaTypeBean bean02 = new VisaTypeBean();
        bean02.setTypeCode("1");
        bean02.setTypeName("三个月两次有效");
        list.add(bean02);

        VisaTypeBean bean03 = new VisaTypeBean();
        bean03.setTypeCode("2");
        bean03.setTypeName("一年一次有效");
        list.add(bean03);

        VisaTypeBean bean04 = new VisaTypeBean();
        bean04.setTypeCode("3");
        bean04.setTypeName("一年两次有效");
        list.add(bean04);

        VisaTypeBean bean05 = new VisaTypeBean();
        bean05.setTypeCode("4");
        bean05.setTypeName("一年多次有效(限一周一行)");
        list.add(bean05);

        return list;
    }

    /**
     * Returns a two-entry subset of the visa types, with codes 0 and 2 and the same names as in
     * visaTypeList. Here index and code differ: code 2 sits at index 1, so a selected position
     * must be mapped back through the entry's code, not used as the code.
     */
    public List<VisaTypeBean> limitedVisaTypeList() {
        List<VisaTypeBean> list = new ArrayList<>();
        VisaTypeBean bean01 = new VisaTypeBean();
        bean01.setTypeCode("0");
        bean01.setTypeName("三个月一次有效");
        list.add(bean01);

        VisaTypeBean bean03 = new VisaTypeBean();
        bean03.setTypeCode("2");
        bean03.setTypeName("一年一次有效");
        list.add(bean03);

        return list;
    }
}
