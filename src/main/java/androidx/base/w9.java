package androidx.base;

import java.util.ArrayList;
import java.util.List;

/** A live channel: its name and sources. */
public class w9 {
    public String name;
    public List<String> urls = new ArrayList<>();
    int index;

    /** The channel's index in its group. */
    public int a() {
        return index;
    }

    @Override
    public String toString() {
        return name;
    }
}
