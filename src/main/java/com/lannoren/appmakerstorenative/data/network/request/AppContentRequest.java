package com.lannoren.appmakerstorenative.data.network.request;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.lannoren.appmakerstorenative.BuildConfig;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.entity.Banner;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicFormEditor;
import com.lannoren.appmakerstorenative.data.network.AppmakerstoreApi;
import com.lannoren.appmakerstorenative.data.network.util.ContentSaveableSaver;
import com.lannoren.appmakerstorenative.gadgets.events.EventsCheckAndSaveStatus;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import roboguice.util.temp.Ln;

/**
 * Uses the Retrofit library. The actual HTTP call to obtain a set
 * of content is done via an AppmakerstoreApi class
 * @see com.lannoren.appmakerstorenative.data.network.AppmakerstoreApi
 * The retrieved content is stored through the content provider, in order to be easily retrieved when needed.
 */
public class AppContentRequest extends RetrofitSpiceRequest<AppContent, AppmakerstoreApi> {

    public static final String CACHE_KEY = AppContentRequest.class.getCanonicalName();

    private Context context;
    private String apiVersion;
    private String appUid;

    public AppContentRequest(Context context) {
        super(AppContent.class, AppmakerstoreApi.class);
        this.context = context;
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
    }

    @Override
    public AppContent loadDataFromNetwork() {
        AppContent appContent = getService().getAppContent(apiVersion, appUid);

        ArrayList<Long> eventsStatusArrayList = EventsCheckAndSaveStatus.getEventsStatusList(context);

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        ContentSaveableSaver contentSaver = new ContentSaveableSaver();
        contentSaver.saveItemToOperations(appContent, operations);

        ConditionalLogicFormEditor.toValues(context, appContent);
        Banner.Banners.toValues(context, appContent.getBanners());

        try {
            context.getContentResolver().applyBatch(BuildConfig.AUTHORITY, operations);
        } catch (Exception e) {
            Ln.e(e, "error storing gadget items for " + BuildConfig.AUTHORITY);
        }

        EventsCheckAndSaveStatus.saveOldStatusInDB(eventsStatusArrayList, context);
        // The batch notifies each table before it commits, and nothing notifies the joined view:
        // tell its observers once the content is stored.
        AppProvider.notifyUri(context.getContentResolver(), AppProvider.contentUri("subgadget_with_gadget"));

        return appContent;
    }
}
