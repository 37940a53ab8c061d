/* Stand-in for Glide's BaseRequestOptions (shortened): the options the code sets on a request.
   o(theme) is the theme resource images are drawn with; m(key) the request's signature (this
   loader keeps no cache, so it only records it); h() an option this loader has no use for. */
package k3;

import android.content.res.Resources;

public class a_2 {

    protected Resources.Theme theme;
    protected w2.h_2 signature;

    public a_2 h() {
        return this;
    }

    public a_2 o(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }

    public a_2 m(w2.h_2 signature) {
        this.signature = signature;
        return this;
    }
}
