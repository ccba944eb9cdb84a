/*
 * Lets ARouter carry withObject extras as JSON by handing both directions to one Gson instance.
 */
package com.health.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter's SerializationService: withObject extras travel as JSON, written and read with Gson.
 */
@Route(path = "/app/json")
public class JsonServiceImpl implements SerializationService {

    private final Gson mGson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public String object2Json(Object instance) {
        return mGson.toJson(instance);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return mGson.fromJson(input, clazz);
    }

    /**
     * Takes a reflective Type, so a generic target such as a List of some class keeps its element
     * type, which the Class overload cannot express.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return mGson.fromJson(input, clazz);
    }
}
