package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.BuildConfig;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

/**
 * Runs the app's requests against its API, at BuildConfig.API_DOMAIN unless the system property
 * API_DOMAIN_PROPERTY names another server.
 */
public class AppmakerstoreSpiceService extends RetrofitGsonSpiceService {

    public static final String API_DOMAIN_PROPERTY = "appmakerstore.api.domain";

    @Override
    public void onCreate() {
        super.onCreate();
        addRetrofitInterface(AppmakerstoreApi.class);
    }

    @Override
    protected String getServerUrl() {
        return System.getProperty(API_DOMAIN_PROPERTY, BuildConfig.API_DOMAIN);
    }
}
