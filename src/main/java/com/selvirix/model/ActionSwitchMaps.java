package com.selvirix.model;

/**
 * Package-private and empty; visible only inside com.selvirix.model.
 */
final class ActionSwitchMaps
{
}
