/*
 * Event carrying one AddressEntity, set at construction, to SelectAddressEvent subscribers of
 * EventManager.
 */
package com.health.shop.event;

import com.health.api.shop.AddressEntity;
import com.pridenia.module.processor.annotation.ModuleEvent;

@ModuleEvent
public class SelectAddressEvent {
    public AddressEntity addressEntity;

    public SelectAddressEvent(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }
}
