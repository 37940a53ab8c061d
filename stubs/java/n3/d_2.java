/* Stand-in for Glide's ObjectKey (shortened): a key made of one object (here the app version). */
package n3;

public final class d_2 implements w2.h_2 {

    public final Object object;

    public d_2(Object object) {
        this.object = object;
    }
}
