package com.ellanor.sudian.util;

import com.ellanor.videolab.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A process-wide singleton, so all callers share one params map; toJson clears it after each
 * call.
 */
public class ParamToJsonUtil {

    private static ParamToJsonUtil mInstance;

    private Map<String, Object> params = new HashMap<>();
    private List<Map<String, Object>> mapList = new ArrayList<>();

    private ParamToJsonUtil(){}

    public static ParamToJsonUtil getInstance(){
        if(mInstance == null)
            mInstance = new ParamToJsonUtil();
        return mInstance;
    }

    /**
     * 存单个参数
     */
    public ParamToJsonUtil putParam(String key, Object value){
        // An empty key or a null value is skipped without error, and the chain can continue.
        if(BBCUtil.isEmpty(key) || value == null) return mInstance;
        params.put(key, value);
        return mInstance;
    }

    public ParamToJsonUtil putParams(Map<String, Object> map){
        if(map == null) return mInstance;
        params.putAll(map);
        return mInstance;
    }


    /**
     * The map is cleared after every toJson, so the params do not remain for the next caller.
     */
    public String toJson(){
        if(params.size() > 0){
            String json = GsonUtil.getInstance().toJson(params);
            params.clear();
            return json;
        }
        params.clear();
        return "";
    }

}
