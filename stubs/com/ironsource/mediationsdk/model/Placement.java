// Stand-in for the ironSource SDK's Placement: an ad placement (never created here).
package com.ironsource.mediationsdk.model;

public class Placement {
}
