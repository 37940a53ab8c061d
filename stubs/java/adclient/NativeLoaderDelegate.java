/* Stand-in for the ad loader's remote side under the name AdsUtility uses: a p4.AdLoaderDelegate. */
package adclient;

import p4.AdLoaderDelegate;

public class NativeLoaderDelegate extends AdLoaderDelegate {
}
