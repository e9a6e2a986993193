/*
 * A Lombok bean that pairs a credit's generated code with its number text.
 */
package ar.com.cylaren.creditos.manager.view;

import java.math.BigDecimal;
import lombok.*;

@Getter @Setter
public class RefinanciacionView {
	private int codCredito;
	private String nroCredito;
}
