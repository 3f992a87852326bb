package app.ads;

/**
 * Holds attribute id arrays kept in fixed order; positions matter to styled-attribute lookups.
 */
public abstract class ResourceIds {
   public static final int[] colorAttrs = new int[]{2130969675, 2130969676, 2130969677, 2130969678, 2130969679};
   public static final int[] styleAttrs = new int[]{2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175};
}
