package lb;

/**
 * The loading-dialog mode of a full-screen ad request (Disable or UseDefault), kept under the
 * name R8 gave it.
 */
public abstract class G_2 {
}
