package com.health.utils;

import android.content.Context;

import com.health.shop.R;
import com.pridenia.core.event.AreaEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The province, city and district tree shipped with the app (res/raw/shop_area.txt, one "adcode name" a line,
 * each area after its parent: 2-digit codes are provinces, 4-digit cities, 6-digit districts).
 */
public class AreaUitils {

    public static List<AreaEntity> getStates(Context context) {
        List<AreaEntity> states = new ArrayList<>();
        AreaEntity state = null;
        AreaEntity city = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.shop_area), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int space = line.indexOf(' ');
                if (space < 0) continue;
                AreaEntity area = new AreaEntity();
                area.adcode = line.substring(0, space);
                area.name = line.substring(space + 1);
                area.districts = new ArrayList<>();
                if (area.adcode.length() == 2) {
                    area.level = "province";
                    states.add(area);
                    state = area;
                } else if (area.adcode.length() == 4) {
                    area.level = "city";
                    state.districts.add(area);
                    city = area;
                } else {
                    area.level = "district";
                    city.districts.add(area);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("area list unreadable", e);
        }
        return states;
    }
}
