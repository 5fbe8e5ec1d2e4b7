/*
 * Routes item clicks, tab setup, pull-to-refresh and slider label formatting to screen-specific
 * code. The handler is chosen by an integer code fixed at construction, and one stored target
 * object is cast to the type that code expects. Many branches forward to a static helper on the
 * target's class. The longer click branches build and start intents themselves from values in the
 * clicked row map, with keys and literal text produced at call time by decode helpers on the
 * target or its class. Two click branches start network requests instead, and their results go to
 * other callback objects that wrap the target.
 */
package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.view.View;

import com.app.video.AppDetailsActivity;
import com.app.video.FirstActivity;
import com.app.video.FolderDetailLoader;
import com.app.video.GameActivity;
import com.app.video.GameBrowserActivity;
import com.app.video.LanzouActivity;
import com.app.video.LanzouFolderActivity;
import com.app.video.RouteActivity;
import com.app.video.SearchAppActivity;
import com.app.video.SearchResultCallback;
import com.app.video.VideoParseActivity;
import com.app.bbrjk.base.ActionListener;
import com.app.home.fragment.AppList1Fragment;
import com.app.home.fragment.AppListRefreshCallback;
import com.app.home.fragment.AppListRequestCallback;
import com.app.home.fragment.AppList1FolderCallback;
import com.app.home.fragment.AppListFragment;
import com.app.home.fragment.AppListItemHolder;
import com.app.home.fragment.GameFragment;
import com.app.home.fragment.GameRefreshCallback;
import com.app.home.fragment.HcWallFragment;
import com.app.home.fragment.InformFragment;
import com.app.home.fragment.MusicOneFragment;
import com.app.home.fragment.MusicOneCallback;
import com.app.home.fragment.MusicTwoCallback;
import com.app.home.fragment.MusicTwoFragment;
import com.app.home.fragment.OneFragment;
import com.app.home.fragment.PlayOrNextPageCallback;
import com.app.home.fragment.ThreeFragment;
import com.app.home.fragment.ToolFragment;
import com.app.home.fragment.TwoFragment;
import com.app.movie.activity.MovieActivity;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.movie.activity.MovieSearchActivity;
import com.app.movie.adapter.MovieHotLoadCallback;
import com.app.movie.fragment.MovieRefreshCallback;
import com.app.movie.fragment.MovieSearchFragment;
import com.app.movie.fragment.MovieSearchItemHolder;
import com.app.music.activity.MusicActivity;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.google.gson.Gson;

import java.util.HashMap;

import http.HttpRequest;

import utils.CacheUtils;

// Dispatches each callback to the handler selected by the type code.
public final class CallbackDispatcher
        implements TabLayoutMediator.TabConfigurationStrategy, ActionListener,
        OnRefreshListener, LabelFormatter {

    /**
     * Selects the branch in every switch below and never changes. Each interface method reads it
     * separately. An instance only works through the methods whose branch for its code matches its
     * target's type. For example, code 16 is handled by getFormattedValue, but onItemClick would
     * send it to the default branch and cast to MovieSearchItemHolder.
     */
    public final int type;
    /**
     * Cast to a different type in each branch. A mismatch with the type code throws
     * ClassCastException when the callback fires, not at construction.
     */
    public final Object target;

    /**
     * Neither value is checked here, so a wrong pairing of type and target only shows up later, in
     * whichever callback runs.
     */
    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Every branch casts obj to HashMap<String, Object>, so any other row type fails here. Codes
     * not listed below, including 0 to 3, 5, 9, 13, 16, 18, 22, 23 and anything above 27, fall
     * through to the default branch.
     */
    @Override
    public void onItemClick(View view, int i, Object obj) {
        switch (type) {
            // Code 4 uses a FolderDetailLoader. Its loader.activity starts every intent and
            // supplies the launching extras, and all keys and literals come from the loader's
            // decode method.
            case 4: {
                FolderDetailLoader detailLoader = (FolderDetailLoader) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                // These three branches are mutually exclusive and their order matters. The first
                // needs one field to match and the marker to be absent. The second tests only the
                // marker, so marked rows reach it whatever the first field holds. String.valueOf
                // turns a missing key into the text "null" instead of throwing, so a missing field
                // falls through to the last branch.
                if (String.valueOf(map.get(detailLoader.decode("1569606c"))).equals(detailLoader.decode("08686a73")) && !String.valueOf(map.get(detailLoader.decode("126e777b"))).contains(detailLoader.decode("800362102c7e20326e"))) {
                    // An implicit intent with no matching activity throws when started. The catch
                    // keeps the click from crashing, but then nothing else happens.
                    try {
                        // No component is set, so the system picks any activity that handles the
                        // decoded action for this data Uri.
                        Intent intent = new Intent();
                        intent.setAction(detailLoader.decode("077c79656e757e39347469627869293c71646e7572330b6c7f61"));
                        // The Uri is parsed from the text of the row value. A missing value
                        // becomes the Uri text "null" rather than an exception here.
                        intent.setData(Uri.parse(String.valueOf(map.get(detailLoader.decode("13746d")))));
                        detailLoader.loader.activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(map.get(detailLoader.decode("126e777b"))).contains(detailLoader.decode("800362102c7e20326e"))) {
                    // An explicit intent. Its context comes from the activity's context field,
                    // while the start call goes through the activity itself.
                    Intent intent = new Intent(detailLoader.loader.activity.context, LanzouFolderActivity.class);
                    // The new address joins a prefix, an extract taken from the extra this
                    // activity was started with, a separator, and the row's own id. A missing
                    // extra or id still yields a string, ending in "null" for a missing id.
                    intent.putExtra(detailLoader.decode("13746d"), detailLoader.decode("0e6f7377") + CacheUtils.substringBetween(detailLoader.loader.activity.getIntent().getStringExtra(detailLoader.decode("13746d")), detailLoader.decode("0e6f7377"), detailLoader.decode("483e7f7131")) + detailLoader.decode("483e7f7131") + map.get(detailLoader.decode("0f7e")));
                    // Forwards the caller's int extra unchanged, or 0 when this activity received
                    // none.
                    intent.putExtra(detailLoader.decode("166c6f696e6e7572"), detailLoader.loader.activity.getIntent().getIntExtra(detailLoader.decode("166c6f696e6e7572"), 0));
                    detailLoader.loader.activity.startActivity(intent);
                } else {
                    // Ordinary rows open the details screen, with the row's fields copied as
                    // string extras.
                    Intent intent = new Intent(detailLoader.loader.activity.context, AppDetailsActivity.class);
                    // String.replace removes every occurrence of the decoded substring, not only
                    // the first, so a value that holds it twice loses both.
                    intent.putExtra(detailLoader.decode("126e6e6b7a"), String.valueOf(map.get(detailLoader.decode("087c7f7b494d7e73"))).replace(detailLoader.decode("483c6268"), ""));
                    // Because of String.valueOf, AppDetailsActivity always receives a non-null
                    // string here, the text "null" when the key is missing.
                    intent.putExtra(detailLoader.decode("1569606c"), String.valueOf(map.get(detailLoader.decode("1569606c"))));
                    intent.putExtra(detailLoader.decode("126e777b"), String.valueOf(map.get(detailLoader.decode("126e777b"))));
                    // Plain + concatenation likewise turns a missing value into "null" after the
                    // decoded prefix.
                    intent.putExtra(detailLoader.decode("0f777f7571"), detailLoader.decode("0e6f7377703a667335777f7571382a6b7366667373323e7f713135777f75713935797f33") + map.get(detailLoader.decode("0f797f")));
                    // The id comes from element i of the activity's list, not from the clicked
                    // map. Position i must index the same list the adapter shows, or the wrong id
                    // is sent or get throws IndexOutOfBoundsException.
                    intent.putExtra(detailLoader.decode("13746d"), detailLoader.decode("0e6f7377") + CacheUtils.substringBetween(detailLoader.loader.activity.getIntent().getStringExtra(detailLoader.decode("13746d")), detailLoader.decode("0e6f7377"), detailLoader.decode("483e7f7131")) + detailLoader.decode("483e7f7131") + ((HashMap) LanzouFolderActivity.getListmap(detailLoader.loader.activity).get(i)).get(detailLoader.decode("0f7e")));
                    // The whole list is serialised to JSON and passed along, so the next screen
                    // receives every sibling entry, not just the clicked one.
                    intent.putExtra(detailLoader.decode("0a766974"), new Gson().toJson(LanzouFolderActivity.getList(detailLoader.loader.activity)));
                    // The int extra is forwarded the same way as in the folder branch, with
                    // default 0.
                    intent.putExtra(detailLoader.decode("166c6f696e6e7572"), detailLoader.loader.activity.getIntent().getIntExtra(detailLoader.decode("166c6f696e6e7572"), 0));
                    detailLoader.loader.activity.startActivity(intent);
                }
                // Without this break, control would fall into case 6 and cast the same target to
                // RouteActivity.
                break;
            }
            // Codes 6, 8, 14, 19, 20, 21, 24 and 25 only cast the target to its class and forward
            // the view, the row and position i to a static handler there.
            case 6:
                RouteActivity.handleItemClick((RouteActivity) target, view, (HashMap<String, Object>) obj, i);
                break;
            // Code 7 repeats the three-way split of code 4. Every screen is the task.target of a
            // SearchResultCallback, cast to SearchAppActivity at each use, and keys come from
            // decodeString.
            case 7: {
                SearchResultCallback resultCallback = (SearchResultCallback) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                if (String.valueOf(map.get(resultCallback.decodeString("5b4b424e"))).equals(resultCallback.decodeString("464a4851")) && !String.valueOf(map.get(resultCallback.decodeString("5c4c5559"))).contains(resultCallback.decodeString("ce2140320e5c02104c"))) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(resultCallback.decodeString("495e5b474c575c1b16564b405a4b0b1e53464c575011294e5d43"));
                        intent.setData(Uri.parse(String.valueOf(map.get(resultCallback.decodeString("5d564f")))));
                        ((SearchAppActivity) resultCallback.task.target).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(map.get(resultCallback.decodeString("5c4c5559"))).contains(resultCallback.decodeString("ce2140320e5c02104c"))) {
                    Intent intent = new Intent(((SearchAppActivity) resultCallback.task.target).context, LanzouFolderActivity.class);
                    // The extract source here is a global config entry instead of the launching
                    // intent. A missing entry becomes the text "null" before extraction.
                    intent.putExtra(resultCallback.decodeString("5d564f"), resultCallback.decodeString("404d5155") + CacheUtils.substringBetween(String.valueOf(FirstActivity.config.get(resultCallback.decodeString("c1225b292e493a0d7a273867"))), resultCallback.decodeString("404d5155"), resultCallback.decodeString("061c5d5313")) + resultCallback.decodeString("061c5d5313") + map.get(resultCallback.decodeString("415c")));
                    // This branch always sends 0 for the mode extra that code 4 copies from its
                    // own intent.
                    intent.putExtra(resultCallback.decodeString("584e4d4b4c4c5750"), 0);
                    ((SearchAppActivity) resultCallback.task.target).startActivity(intent);
                } else {
                    Intent intent = new Intent(((SearchAppActivity) resultCallback.task.target).context, AppDetailsActivity.class);
                    // As in code 4, every occurrence of the decoded substring is removed from the
                    // value.
                    intent.putExtra(resultCallback.decodeString("5c4c4c4958"), String.valueOf(map.get(resultCallback.decodeString("465e5d596b6f5c51"))).replace(resultCallback.decodeString("061e404a"), ""));
                    intent.putExtra(resultCallback.decodeString("5b4b424e"), String.valueOf(map.get(resultCallback.decodeString("5b4b424e"))));
                    intent.putExtra(resultCallback.decodeString("5c4c5559"), String.valueOf(map.get(resultCallback.decodeString("5c4c5559"))));
                    intent.putExtra(resultCallback.decodeString("41555d5753"), resultCallback.decodeString("404d51555218445117555d57531a08495144445151101c5d531317555d57531b175b5d11") + map.get(resultCallback.decodeString("415b5d")));
                    // The address uses the global config entry as the folder branch does, but the
                    // id comes from element i of getListmap, so that list must match the adapter's
                    // positions.
                    intent.putExtra(resultCallback.decodeString("5d564f"), resultCallback.decodeString("404d5155") + CacheUtils.substringBetween(String.valueOf(FirstActivity.config.get(resultCallback.decodeString("c1225b292e493a0d7a273867"))), resultCallback.decodeString("404d5155"), resultCallback.decodeString("061c5d5313")) + resultCallback.decodeString("061c5d5313") + ((HashMap) SearchAppActivity.getListmap(((SearchAppActivity) resultCallback.task.target)).get(i)).get(resultCallback.decodeString("415c")));
                    // This serialises the list from getListmap. Codes 4, 10 and 11 serialise
                    // getList instead.
                    intent.putExtra(resultCallback.decodeString("44544b56"), new Gson().toJson(SearchAppActivity.getListmap(((SearchAppActivity) resultCallback.task.target))));
                    intent.putExtra(resultCallback.decodeString("584e4d4b4c4c5750"), 0);
                    ((SearchAppActivity) resultCallback.task.target).startActivity(intent);
                }
                break;
            }
            case 8:
                VideoParseActivity.dispatchMovieClick((VideoParseActivity) target, view, (HashMap<String, Object>) obj, i);
                break;
            // Code 10 uses an AppListRefreshCallback whose state is an AppList1FolderCallback, and
            // that callback's target must be an AppList1Fragment. The fragment starts every intent
            // and supplies the urls, position, mode and lists, while keys come from the static
            // decodeHex.
            case 10: {
                AppListRefreshCallback refreshCallback = (AppListRefreshCallback) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                AppList1FolderCallback data = refreshCallback.state;
                if (String.valueOf(map.get(AppListRefreshCallback.decodeHex("53737a76"))).equals(AppListRefreshCallback.decodeHex("4e727069")) && !String.valueOf(map.get(AppListRefreshCallback.decodeHex("54746d61"))).contains(AppListRefreshCallback.decodeHex("c619780a36643a2874"))) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(AppListRefreshCallback.decodeHex("4166637f746f64232e6e7378627333266b7e746f68291176657b"));
                        intent.setData(Uri.parse(String.valueOf(map.get(AppListRefreshCallback.decodeHex("556e77")))));
                        ((AppList1Fragment) data.target).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(map.get(AppListRefreshCallback.decodeHex("54746d61"))).contains(AppListRefreshCallback.decodeHex("c619780a36643a2874"))) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    Intent intent = new Intent(((AppList1Fragment) data.target).requireContext(), LanzouFolderActivity.class);
                    // The source address is the element of the URL list at the fragment's current
                    // position. It is cast to String, so a non-string entry throws.
                    intent.putExtra(AppListRefreshCallback.decodeHex("556e77"), AppListRefreshCallback.decodeHex("4875696d") + CacheUtils.substringBetween((String) AppList1Fragment.getUrls(((AppList1Fragment) data.target)).get(AppList1Fragment.getPosition(((AppList1Fragment) data.target))), AppListRefreshCallback.decodeHex("4875696d"), AppListRefreshCallback.decodeHex("0e24656b2b")) + AppListRefreshCallback.decodeHex("0e24656b2b") + map.get(AppListRefreshCallback.decodeHex("4964")));
                    // The mode extra is read from the fragment, not from an incoming intent.
                    intent.putExtra(AppListRefreshCallback.decodeHex("5076757374746f68"), AppList1Fragment.getMode(((AppList1Fragment) data.target)));
                    ((AppList1Fragment) data.target).startActivity(intent);
                } else {
                    Intent intent = new Intent(((AppList1Fragment) data.target).requireContext(), AppDetailsActivity.class);
                    // Unlike codes 4, 7 and 11, the name is passed through without the replace
                    // step.
                    intent.putExtra(AppListRefreshCallback.decodeHex("5474747160"), String.valueOf(map.get(AppListRefreshCallback.decodeHex("4e66656153576469"))));
                    intent.putExtra(AppListRefreshCallback.decodeHex("53737a76"), String.valueOf(map.get(AppListRefreshCallback.decodeHex("53737a76"))));
                    intent.putExtra(AppListRefreshCallback.decodeHex("54746d61"), String.valueOf(map.get(AppListRefreshCallback.decodeHex("54746d61"))));
                    intent.putExtra(AppListRefreshCallback.decodeHex("496d656f6b"), AppListRefreshCallback.decodeHex("4875696d6a207c692f6d656f6b223071697c7c69692824656b2b2f6d656f6b232f636529") + map.get(AppListRefreshCallback.decodeHex("496365")));
                    // Same address as the folder branch, except that the id is read from element i
                    // of getListmap.
                    intent.putExtra(AppListRefreshCallback.decodeHex("556e77"), AppListRefreshCallback.decodeHex("4875696d") + CacheUtils.substringBetween((String) AppList1Fragment.getUrls(((AppList1Fragment) data.target)).get(AppList1Fragment.getPosition(((AppList1Fragment) data.target))), AppListRefreshCallback.decodeHex("4875696d"), AppListRefreshCallback.decodeHex("0e24656b2b")) + AppListRefreshCallback.decodeHex("0e24656b2b") + ((HashMap) AppList1Fragment.getListmap(((AppList1Fragment) data.target)).get(i)).get(AppListRefreshCallback.decodeHex("4964")));
                    // This serialises getList while the id above comes from getListmap, so one
                    // click reads both lists.
                    intent.putExtra(AppListRefreshCallback.decodeHex("4c6c736e"), new Gson().toJson(AppList1Fragment.getList(((AppList1Fragment) data.target))));
                    intent.putExtra(AppListRefreshCallback.decodeHex("5076757374746f68"), AppList1Fragment.getMode(((AppList1Fragment) data.target)));
                    ((AppList1Fragment) data.target).startActivity(intent);
                }
                break;
            }
            // Code 11 uses an AppListItemHolder whose callback's fragment is an AppListFragment.
            // That fragment supplies a single url, the mode and the lists, and keys come from the
            // holder's decode.
            case 11: {
                AppListItemHolder itemHolder2 = (AppListItemHolder) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                AppListRequestCallback data2 = itemHolder2.callback;
                if (String.valueOf(map.get(itemHolder2.decode("7c333a36"))).equals(itemHolder2.decode("61323029")) && !String.valueOf(map.get(itemHolder2.decode("7b342d21"))).contains(itemHolder2.decode("e959384a76247a6834"))) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(itemHolder2.decode("6e26233f342f24636e2e3338223373662b3e342f28695136253b"));
                        intent.setData(Uri.parse(String.valueOf(map.get(itemHolder2.decode("7a2e37")))));
                        data2.fragment.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(map.get(itemHolder2.decode("7b342d21"))).contains(itemHolder2.decode("e959384a76247a6834"))) {
                    Intent intent = new Intent(data2.fragment.requireContext(), LanzouFolderActivity.class);
                    // The extract source is the fragment's single url, not an entry picked by
                    // position as in code 10.
                    intent.putExtra(itemHolder2.decode("7a2e37"), itemHolder2.decode("6735292d") + CacheUtils.substringBetween(AppListFragment.getUrl((data2.fragment)), itemHolder2.decode("6735292d"), itemHolder2.decode("2164252b6b")) + itemHolder2.decode("2164252b6b") + map.get(itemHolder2.decode("6624")));
                    intent.putExtra(itemHolder2.decode("7f36353334342f28"), AppListFragment.getMode((data2.fragment)));
                    data2.fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(data2.fragment.requireContext(), AppDetailsActivity.class);
                    // As in codes 4 and 7, every occurrence of the decoded substring is removed
                    // from the value.
                    intent.putExtra(itemHolder2.decode("7b34343120"), String.valueOf(map.get(itemHolder2.decode("6126252113172429"))).replace(itemHolder2.decode("21663832"), ""));
                    intent.putExtra(itemHolder2.decode("7c333a36"), String.valueOf(map.get(itemHolder2.decode("7c333a36"))));
                    intent.putExtra(itemHolder2.decode("7b342d21"), String.valueOf(map.get(itemHolder2.decode("7b342d21"))));
                    intent.putExtra(itemHolder2.decode("662d252f2b"), itemHolder2.decode("6735292d2a603c296f2d252f2b627031293c3c29296864252b6b6f2d252f2b636f232569") + map.get(itemHolder2.decode("662325")));
                    // Element i of getListmap supplies the id, so the adapter must show that list
                    // in the same order.
                    intent.putExtra(itemHolder2.decode("7a2e37"), itemHolder2.decode("6735292d") + CacheUtils.substringBetween(AppListFragment.getUrl((data2.fragment)), itemHolder2.decode("6735292d"), itemHolder2.decode("2164252b6b")) + itemHolder2.decode("2164252b6b") + ((HashMap) AppListFragment.getListmap((data2.fragment)).get(i)).get(itemHolder2.decode("6624")));
                    intent.putExtra(itemHolder2.decode("632c332e"), new Gson().toJson(AppListFragment.getList((data2.fragment))));
                    intent.putExtra(itemHolder2.decode("7f36353334342f28"), AppListFragment.getMode((data2.fragment)));
                    data2.fragment.startActivity(intent);
                }
                break;
            }
            // Code 12 opens GameBrowserActivity from the GameRefreshCallback's fragment with one
            // extra, a decoded prefix followed by the id.
            case 12: {
                GameRefreshCallback gameRefreshCallback = (GameRefreshCallback) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                Intent intent = new Intent();
                // The id is taken from element i of the fragment's list. The map cast above is
                // never used afterwards, so the list and the adapter must stay aligned.
                intent.putExtra(gameRefreshCallback.decrypt("0d4b52"), gameRefreshCallback.decrypt("10504c484f05594c144c4c151b5c4e4a0f0c475d") + ((HashMap) GameFragment.getListmap(gameRefreshCallback.fragment).get(i)).get(gameRefreshCallback.decrypt("0d4b52")));
                // Calling setClass after putExtra still makes the intent explicit, since only its
                // state at startActivity matters.
                intent.setClass(gameRefreshCallback.fragment.context, GameBrowserActivity.class);
                gameRefreshCallback.fragment.startActivity(intent);
                break;
            }
            case 14:
                InformFragment.invokeItemClick((InformFragment) target, view, (HashMap<String, Object>) obj, i);
                break;
            // Code 15 requests data for the clicked row instead of opening a screen.
            case 15: {
                MusicOneCallback musicOneRefreshCallback = (MusicOneCallback) target;
                // The url joins a decoded prefix, text extracted from a row value using a decoded
                // start marker and an empty end bound, and a decoded suffix. Params is null, so
                // getRequest leaves that url unchanged and adds no query.
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                // The loading indicator is shown before the request is built. Nothing here hides
                // it, so the result callback or an error path must.
                CacheUtils.showLoading(musicOneRefreshCallback.fragment.context);
                // The request takes two null arguments. Its result goes to an AppList1FolderCallback
                // with code 0, which wraps this callback.
                CommonHelpers.getRequest(MusicOneCallback.decodeHexXor("1a726e6a247b6e2c2d2b706c762f23632f2f657c713374327469676567783232726f676069666760616466707f323c76687464444337") + CacheUtils.substringBetween(String.valueOf(map.get(MusicOneCallback.decodeHexXor("3f766874647f7563"))), MusicOneCallback.decodeHexXor("3f7668746472"), "") + MusicOneCallback.decodeHexXor("5420726e6a6d4e497b7b6f682062793a797a5643376b613c3e6a6e3d3d727762333a72726e3a6921226b693e7021686c6a68323233646d683d"), null, null).enqueue(new AppList1FolderCallback(0, musicOneRefreshCallback));
                break;
            }
            // Code 17 also shows the loading indicator first, then builds the request field by
            // field instead of through CommonHelpers.getRequest.
            case 17: {
                MusicTwoCallback musicTwoCallback = (MusicTwoCallback) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                CacheUtils.showLoading(musicTwoCallback.fragment.context);
                // The url field is assigned directly, then build() produces the request that is
                // enqueued.
                HttpRequest builder = new HttpRequest();
                builder.url = MusicTwoCallback.decode("456a76723c6376346e706c7c3b3e6939223a3b7a743430717c776b21346e706c7c");
                // The id is parsed as a double and rounded to a long, so a stored "12.0" or 12.0
                // becomes "12". A missing value becomes "null" and throws NumberFormatException
                // after the loading indicator is already showing.
                builder.addParam(MusicTwoCallback.decode("447b"), String.valueOf(Math.round(Double.parseDouble(String.valueOf(map.get(MusicTwoCallback.decode("447b")))))));
                // This parameter's value is a fixed decoded constant, independent of the clicked
                // row.
                builder.addParam(MusicTwoCallback.decode("597b7f63"), MusicTwoCallback.decode("437d6767726460"));
                // The clicked map goes into the result callback so the response can be matched to
                // the row that started it.
                builder.build().enqueue(new PlayOrNextPageCallback(1, musicTwoCallback, map));
                break;
            }
            case 19:
                OneFragment.handleBannerItemClick((OneFragment) target, view, (HashMap<String, Object>) obj, i);
                break;
            case 20:
                ThreeFragment.onToolClick((ThreeFragment) target, view, (HashMap<String, Object>) obj, i);
                break;
            case 21:
                ToolFragment.onItemClick((ToolFragment) target, view, (HashMap<String, Object>) obj, i);
                break;
            case 24:
                MovieDetailsActivity.dispatchListItemClick((MovieDetailsActivity) target, view, (HashMap<String, Object>) obj, i);
                break;
            case 25:
                MovieSearchActivity.dispatchItemClick((MovieSearchActivity) target, view, (HashMap<String, Object>) obj, i);
                break;
            // Code 26 opens MovieSearchActivity from the hot adapter's context with one row value
            // as a string extra, sent as "null" when missing.
            case 26: {
                MovieHotLoadCallback hotLoadCallback = (MovieHotLoadCallback) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                hotLoadCallback.hotAdapter.context.startActivity(new Intent(hotLoadCallback.hotAdapter.context, MovieSearchActivity.class).putExtra(MovieHotLoadCallback.stringDecrypt("4c262521"), String.valueOf(map.get(MovieHotLoadCallback.stringDecrypt("5634343120")))));
                break;
            }
            // Code 27 does the same from the refresh callback's fragment context, with keys from
            // MovieRefreshCallback.stringDecrypt.
            case 27: {
                MovieRefreshCallback movieRefreshCallback = (MovieRefreshCallback) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                movieRefreshCallback.fragment.context.startActivity(new Intent(movieRefreshCallback.fragment.context, MovieSearchActivity.class).putExtra(MovieRefreshCallback.stringDecrypt("6a202327"), String.valueOf(map.get(MovieRefreshCallback.stringDecrypt("7032323726")))));
                break;
            }
            // This also catches every code not listed above. Any such instance must hold a
            // MovieSearchItemHolder, or this cast throws.
            default: {
                // Opens MovieDetailsActivity from the holder's fragment, copying six row values as
                // strings, each "null" when missing.
                MovieSearchItemHolder itemHolder3 = (MovieSearchItemHolder) target;
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                MovieSearchFragment fragment = itemHolder3.fragment;
                Intent intent = new Intent(itemHolder3.fragment.requireContext(), MovieDetailsActivity.class);
                intent.putExtra(itemHolder3.decode("32252622"), String.valueOf(map.get(itemHolder3.decode("2a3321111b252622"))));
                intent.putExtra(itemHolder3.decode("3f262b303b2130"), String.valueOf(map.get(itemHolder3.decode("2a33211116262b303b2130"))));
                intent.putExtra(itemHolder3.decode("352e262c28"), String.valueOf(map.get(itemHolder3.decode("2a332111053320"))));
                intent.putExtra(itemHolder3.decode("2e3d2226393332"), String.valueOf(map.get(itemHolder3.decode("2a332111073d2226393332"))));
                intent.putExtra(itemHolder3.decode("2c2f3d2c2f3f3b"), String.valueOf(map.get(itemHolder3.decode("2827233f101b252622"))));
                // Only one bound is passed to the extract helper. The other is an empty string.
                intent.putExtra(itemHolder3.decode("2c362732262d34"), CacheUtils.substringBetween(String.valueOf(map.get(itemHolder3.decode("2a332111053627320c002d34"))), itemHolder3.decode("782a2a"), ""));
                fragment.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Codes 2, 3, 22 and 23 pick their screens. Every other code is treated as MusicActivity.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tabConfigurator, int i) {
        // Each branch passes the tab and its position i to a static helper that takes the cast
        // target as its first argument.
        switch (type) {
            case 2:
                GameActivity.configureTab((GameActivity) target, tabConfigurator, i);
                break;
            case 3:
                LanzouActivity.bindTabTitle((LanzouActivity) target, tabConfigurator, i);
                break;
            case 22:
                TwoFragment.onTabClick((TwoFragment) target, tabConfigurator, i);
                break;
            case 23:
                MovieActivity.dispatchConfigureTab((MovieActivity) target, tabConfigurator, i);
                break;
            // Because this is the default, an instance whose target is not a MusicActivity throws
            // ClassCastException here whenever its code is none of the four above.
            default:
                MusicActivity.configureTab((MusicActivity) target, tabConfigurator, i);
                break;
        }
    }

    /**
     * The target must be a PlayOrNextPageCallback for every code. Only its host differs: a
     * MusicOneFragment for code 16, a MusicTwoCallback otherwise.
     */
    @Override
    public String getFormattedValue(float v) {
        switch (type) {
            case 16:
                // For code 16 the host is the MusicOneFragment itself, passed straight to
                // formatLabel.
                MusicOneFragment fragment = (MusicOneFragment) ((PlayOrNextPageCallback) target).host;
                // (int) truncates toward zero, so 3.9f formats as 3 and -1.5f as -1.
                return MusicOneFragment.formatLabel(fragment, (int) v);
            default:
                // Otherwise the host is a MusicTwoCallback. Its fragment, not the callback, goes
                // to MusicTwoFragment.formatLabel with the same truncated int.
                MusicTwoCallback musicTwoCallback = (MusicTwoCallback) ((PlayOrNextPageCallback) target).host;
                return MusicTwoFragment.formatLabel(musicTwoCallback.fragment, (int) v);
        }
    }

    /**
     * Code 9 targets AppList1Fragment. Every other code is treated as HcWallFragment.
     */
    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        // The RefreshLayout is passed unchanged to a static helper that takes the cast target as
        // its first argument.
        switch (type) {
            case 9:
                AppList1Fragment.startRequest((AppList1Fragment) target, refreshEvent);
                break;
            // Any code other than 9 casts to HcWallFragment, so a dispatcher built for another
            // listener throws ClassCastException if it is also registered for refresh.
            default:
                HcWallFragment.runReload((HcWallFragment) target, refreshEvent);
                break;
        }
    }
}
