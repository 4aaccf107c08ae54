/*
 * Supplies the pages of a converter pager and creates a new fragment each time a position is
 * requested. The count is fixed at six, and getItem maps positions 0 to 5 to the converter
 * fragments in page order.
 */
package app.calc.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Six converter pages in a fixed order: length, mass, temperature, area, volume, pressure.
 */
public final class ConverterPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount;

    public ConverterPagerAdapter(FragmentManager fm) {
        // With this behaviour flag, only the page on screen is moved to the resumed state.
        // Neighbouring pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // getItem has cases only up to position 4 plus a default, so this count and the switch
        // must change together.
        this.pageCount = 6;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new LengthConverterFragment();
            case 1:
                return new MassConverterFragment();
            case 2:
                return new TempConverterFragment();
            case 3:
                return new AreaConverterFragment();
            case 4:
                return new VolumeConverterFragment();
            // Position 5, and any position past the count, yields a pressure page.
            default:
                return new PressureConverterFragment();
        }
    }
}
