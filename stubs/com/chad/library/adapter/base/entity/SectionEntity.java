// Stand-in for BRVAH 2.9: SectionEntity (not the real library)
package com.chad.library.adapter.base.entity;

/** A row that is either a section header (isHeader, header) or an item (t). */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
