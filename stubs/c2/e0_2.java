// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// a media period id.
package c2;

public class e0_2 {
}
