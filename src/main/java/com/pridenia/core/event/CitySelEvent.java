/*
 * Event that hands a selected AreaEntity to subscribers, keeping the reference it was given.
 */
package com.pridenia.core.event;

import com.pridenia.module.processor.annotation.AppEvent;

@AppEvent
public class CitySelEvent {
    public AreaEntity areaEntity;
    public CitySelEvent(AreaEntity entity){
        areaEntity=entity;
    }
}
