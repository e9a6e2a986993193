/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package ar.com.cylaren.creditos.model.remoting;

public class RemotePago {
}
