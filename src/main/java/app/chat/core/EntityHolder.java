/*
 * BaseHolder with Object as its type parameter, returned by GroupManager.fetchGroup.
 */
package app.chat.core;

public class EntityHolder extends BaseHolder<Object> {
}
