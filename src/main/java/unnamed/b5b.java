/*
 * Interface with two callbacks: h receives a j4b, and zza receives a String.
 */
package unnamed;

public interface b5b {
   void h(j4b p0);

   void zza(String p0);
}
