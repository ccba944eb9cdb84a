/*
 * Serializable region record whose districts list holds child regions, forming a tree of areas.
 */
package com.pridenia.core.event;

import java.io.Serializable;
import java.util.List;

public class AreaEntity implements Serializable{
    public String adcode;
    public String citycode;
    public String level;
    public String name;
    public List<AreaEntity> districts;
}
