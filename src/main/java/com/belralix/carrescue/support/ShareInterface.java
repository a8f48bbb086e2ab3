/*
 * Contract for handing a score, as a String, to a sharing implementation.
 */
package com.belralix.carrescue.support;

public interface ShareInterface {
    public void shareScore(String score);
}
