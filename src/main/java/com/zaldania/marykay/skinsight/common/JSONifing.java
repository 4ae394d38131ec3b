package com.zaldania.marykay.skinsight.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zaldania.marykay.skinsight.SkinSightApp;

public interface JSONifing {


    public static GsonBuilder gsonBuilder() {
        GsonBuilder builder = new GsonBuilder()
                .enableComplexMapKeySerialization(); // Allows maps where the keys aren't simple Strings
        if (SkinSightApp.getCurrentApplication().isDebugBuild()) {
            builder.setPrettyPrinting(); // Enables the JSON-pretty printing, for readability
        }
        return builder;
    }

    /**
     * Built on first access to JSONifing. The current application must already be set then, and
     * its debug flag at that moment fixes pretty printing for good.
     */
    public static Gson gson = gsonBuilder().create();


}
