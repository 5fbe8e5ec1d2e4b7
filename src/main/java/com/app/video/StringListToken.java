/*
 * Gson TypeToken for ArrayList<String>; onDialogItemClick uses it to parse an entry's link list.
 */
package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListToken extends TypeToken<ArrayList<String>> {
}
