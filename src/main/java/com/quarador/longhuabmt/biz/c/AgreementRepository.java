package com.quarador.longhuabmt.biz.c;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.biz.ResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * EMS业务的须知、协议文本、选择列表及提交请求
 * pageCode：0 驾驶证换证，1 补换领行驶证，2 汽车合格标志，3 港澳通行证（广东户籍），4 港澳通行证（非广东户籍）
 */
public class AgreementRepository {

    /**
     * Added as the last point of every notice, so its number 3 must follow the two points placed
     * before it.
     */
    private static final String SEND_BY_EMS = "3. 办好的证件由EMS邮寄到您填写的收件地址。";

    /**
     * Codes 3 and 4 share one title; any code outside 0 to 4 gives an empty string.
     */
    public static String getNoticeTitle(int pageCode) {
        switch (pageCode) {
            case 0:
                return "驾驶证期满换证须知";
            case 1:
                return "补换领行驶证须知";
            case 2:
                return "补换检验合格标志须知";
            case 3:
            case 4:
                return "港澳通行证续签须知";
            default:
                return "";
        }
    }

    public static String getNoticeContent(int pageCode) {
        switch (pageCode) {
            case 0:
                return "1. 驾驶证有效期满前90日内可申请换证；\n2. 申请前须完成体检，并保留体检回执编号；\n" + SEND_BY_EMS;
            case 1:
                return "1. 行驶证遗失、损毁或信息变更时可申请补换领；\n2. 请准确填写车牌号、车辆识别代号和发动机号；\n" + SEND_BY_EMS;
            case 2:
                return "1. 检验合格标志遗失或损毁时可申请补领；\n2. 车辆须在检验有效期内；\n" + SEND_BY_EMS;
            case 3:
                return "1. 申请人须持有效的电子往来港澳通行证；\n2. 广东省户籍居民可申请各类签注；\n" + SEND_BY_EMS;
            case 4:
                return "1. 申请人须持有效的电子往来港澳通行证；\n2. 非广东省户籍居民须在广东省就业或就读；\n" + SEND_BY_EMS;
            default:
                return "";
        }
    }

    /**
     * An empty string when the code has no service name, rather than the bare "EMS服务协议" suffix.
     */
    public String getAgreementTitle(int pageCode) {
        String service = getAgreementService(pageCode);
        return TextUtils.isEmpty(service) ? "" : service + "EMS服务协议";
    }

    public String getAgreementContent(int pageCode) {
        return "1. 本协议适用于" + getAgreementService(pageCode) + "业务，由EMS上门收取材料并投递办好的证件；\n"
                + "2. 用户须保证所填信息真实有效，因信息错误造成的延误由用户自行承担；\n"
                + "3. 寄递费用按EMS标准收取，签收时支付；\n"
                + "4. 提交申请即表示您已阅读并同意本协议。";
    }

    /**
     * The service name used in the agreement title and text; any code not listed gives an empty
     * string.
     */
    private String getAgreementService(int pageCode) {
        switch (pageCode) {
            case 0:
                return "驾驶证换证";
            case 1:
                return "补换领行驶证";
            case 2:
                return "汽车合格标志";
            case 3:
                return "港澳通行证续签";
            default:
                return "";
        }
    }

    /**
     * 车牌号第一位：省份简称
     */
    public List<String> getProvinceShortNames() {
        // A new list on every call, so a caller may change it without affecting other callers.
        return new ArrayList<>(Arrays.asList("粤", "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁",
                "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "青", "藏", "川", "宁", "琼"));
    }

    /**
     * 车牌号第二位：发牌机关代号
     */
    public List<String> getCityShortNames() {
        return new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q",
                "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    }

    public String getDeclaration() {
        return "本人承诺所填写的信息真实、有效，如有虚假，愿承担相应的法律责任。";
    }

    public List<String> getNations() {
        // 56 entries with 汉族 first; like the other lists here, a fresh copy on each call.
        return new ArrayList<>(Arrays.asList("汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族",
                "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族",
                "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族",
                "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族",
                "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族",
                "门巴族", "珞巴族", "基诺族"));
    }

    /**
     * 提交驾驶证换证、补换领行驶证、检验合格标志的申请
     */
    public void submitEmsInfo(HttpRequester requester, Map<String, String> params, String tag, ResultListener listener) {
        // On success the listener gets onResult(null); a failure the server reports, bad JSON or a
        // transport error reaches it through onResultText.
        String url = "http://203.0.113.10:8090/ZWGC/restservices/EMSService/licenseService/query";
        StringRequest request = new StringRequest(url, params, new EmsInfoResponseListener(this, listener), new EmsInfoErrorListener(this, listener));
        // A null or empty tag leaves the request untagged.
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    /**
     * 提交港澳通行证续签的申请
     */
    public void submitPassInfo(HttpRequester requester, Map<String, String> params, String tag, ResultListener listener) {
        // Reports to the listener the same way as submitEmsInfo, through the pass-info listeners.
        String url = "http://203.0.113.10:8090/ZWGC/restservices/EMSService/passInfo/query";
        StringRequest request = new StringRequest(url, params, new PassInfoResponseListener(this, listener), new PassInfoErrorListener(this, listener));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    /**
     * 提交EMS上门收件的申请
     */
    public void requestCollect(HttpRequester requester, Map<String, String> params, String tag, ResultListener listener) {
        // Reports to the listener the same way as submitEmsInfo, through the collect listeners.
        String url = "http://203.0.113.10:8090/ZWGC/restservices/EMSService/collect/query";
        StringRequest request = new StringRequest(url, params, new CollectResponseListener(this, listener), new CollectErrorListener(this, listener));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }
}
