/*
 * Holds one category with its id, parent and level, plus an isSel flag that records UI selection
 * state rather than category data.
 */
package com.health.shop.data.remote.entity;

public class TwoCategoryEntity {

    public TwoCategoryEntity(int id, String name, int parent_id, int level) {
        this.id = id;
        this.name = name;
        this.parent_id = parent_id;
        this.level = level;
    }

    /**
     * Does the same as the first constructor but also sets isSel; the first constructor leaves
     * isSel false.
     */
    public TwoCategoryEntity(int id, String name, int parent_id, int level, boolean isSel) {
        this.id = id;
        this.name = name;
        this.parent_id = parent_id;
        this.level = level;
        this.isSel = isSel;
    }

    public int id;
    public int parent_id;
    public int level;
    public String name;
    public boolean isSel = false; // 用来保存UI状态

}
