/*
 * Turns a user's id, school id, name, phone, photo and school name into a JSON object string. A
 * null bean or a JSONException returns null. With org.json, a getter returning null leaves its key
 * out.
 */
package com.pelririo.teacher.util;

import com.pelririo.teacher.module.user.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtils {
    public static String getUser(UserBean bean) {
        if (bean != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("id", bean.getId());

                json.put("schoolId", bean.getSchoolId());

                json.put("name", bean.getName());

                json.put("phone", bean.getPhone());

                json.put("photo", bean.getPhoto());

                json.put("schoolName", bean.getSchoolName());

                return json.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
