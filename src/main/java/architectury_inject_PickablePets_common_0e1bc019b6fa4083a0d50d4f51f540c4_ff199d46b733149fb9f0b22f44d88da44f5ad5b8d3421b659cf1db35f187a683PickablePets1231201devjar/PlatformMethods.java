/*
 * Reports which mod loader this build targets; the answer is always the fixed string "forge".
 */
package architectury_inject_PickablePets_common_0e1bc019b6fa4083a0d50d4f51f540c4_ff199d46b733149fb9f0b22f44d88da44f5ad5b8d3421b659cf1db35f187a683PickablePets1231201devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
