/* Stand-in for Glide's Key (shortened): what identifies a request's version. */
package w2;

public interface h_2 {
}
