package gjhl.com.myapplication.ui.common.slider;

import android.graphics.Color;

import gjhl.com.myapplication.ui.common.slider.position.SliderPosition;

/**
 * Settings for SliderUtils.attachActivity, made with the Builder: the colour behind the sliding
 * screen, the direction, and whether an edge swipe closes the screen.
 */
public class SliderConfig {
    private int secondaryColor = Color.TRANSPARENT;
    /** HORIZONTAL, the only direction: the left or right edge. */
    private SliderPosition position = SliderPosition.HORIZONTAL;
    private boolean edge;

    private SliderConfig() {
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    /** true: a drag from the screen's edge slides the screen away and closes it; false: no slide-back. */
    public boolean isEdge() {
        return edge;
    }

    public static class Builder {
        private final SliderConfig config = new SliderConfig();

        public Builder secondaryColor(int color) {
            config.secondaryColor = color;
            return this;
        }

        public Builder position(SliderPosition position) {
            config.position = position;
            return this;
        }

        public Builder edge(boolean edge) {
            config.edge = edge;
            return this;
        }

        public SliderConfig build() {
            return config;
        }
    }
}
