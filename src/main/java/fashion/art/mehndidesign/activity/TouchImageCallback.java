/*
 * Empty interface that declares no methods or constants.
 */
package fashion.art.mehndidesign.activity;

public interface TouchImageCallback
{
}
