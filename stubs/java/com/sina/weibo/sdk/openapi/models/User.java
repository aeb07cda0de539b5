// Stand-in for the Sina Weibo open API's User model: the fields the app reads.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    public String idstr;
    public String name;
    public String avatar_large;

    public static User parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.idstr = object.optString("idstr", "");
            user.name = object.optString("name", "");
            user.avatar_large = object.optString("avatar_large", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
