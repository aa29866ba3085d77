/*
 * Parses a native ad's position from the show tag as an "x,y" pair of dp values. Any other form
 * gives 0,0.
 */
package com.telteza.base;

/**
 * Where a native ad goes: the show tag "x,y" in dp, 0,0 when absent or unreadable.
 */
public final class NativeFrame {
    public final int x;
    public final int y;

    public NativeFrame(String tag) {
        int left = 0;
        int top = 0;
        if (tag != null) {
            String[] parts = tag.split(",");
            try {
                // For example, "10,20" gives 10,20. "5" has one part and stays 0,0. "x,y" throws,
                // and the catch resets it to 0,0.
                if (parts.length == 2) {
                    left = Integer.parseInt(parts[0].trim());
                    top = Integer.parseInt(parts[1].trim());
                }
            } catch (NumberFormatException err) {
                left = 0;
                top = 0;
            }
        }
        x = left;
        y = top;
    }
}
