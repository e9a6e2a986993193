/*
 * Pairs a display text with a value of any type, using Lombok-generated accessors and
 * constructors.
 */
package ar.com.cylaren.commons;

import lombok.*;

@Getter @Setter @NoArgsConstructor @AllArgsConstructor
public class TuplaString<T> {
	private String texto;
	private T valor;
}
