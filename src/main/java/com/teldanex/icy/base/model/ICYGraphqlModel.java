/*
 * Response shape carrying a list of errors; an Error counts as throttled whenever its message is
 * non-empty, whatever the text says.
 */
package com.teldanex.icy.base.model;

import android.text.TextUtils;

import app.core.base.model.BaseModel;

import java.util.List;

public class ICYGraphqlModel extends BaseModel {

    public static class Error extends BaseModel {
        public String message;

        public boolean isThrottledError() {
            return !TextUtils.isEmpty(message);
        }

    }

    public List<Error> errors;
}
