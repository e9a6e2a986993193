/*
 * Pairs a Plan with its computed installment amount, and PlanesManager fills both fields.
 */
package ar.com.cylaren.creditos.model.helper;

import java.math.BigDecimal;
import lombok.*;

@Getter @Setter
public class BasePlanCuotas {
	private Plan plan;
	private BigDecimal valCuota;
}
