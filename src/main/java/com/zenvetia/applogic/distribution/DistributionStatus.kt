/*
 * Maps each distribution state to the integer code it carries.
 */
package com.zenvetia.applogic.distribution

enum class DistributionStatus(val statusCode: Int) {
    NOT_PART(0), NOT_START(1), STARTED(2), STOPPED(3);
}
