/*
 * A single-method callback that takes an int font value and a flag for increasing it.
 */
package com.melvino.dunyatv;

public interface FontInterface {

        void clikcFont(int fontsizeQuality, boolean isIncrement);

}
