/*
 * Splits a single payment into capital and punitorios, both starting at zero for summing, plus a
 * total that is set afterwards.
 */
package ar.com.cylaren.creditos.model.helper;

import java.math.BigDecimal;
import lombok.*;

@Getter @Setter
public class ComposicionPagoUnico {
	private BigDecimal valCapital = BigDecimal.ZERO;
	private BigDecimal valPunitorios = BigDecimal.ZERO;
	private BigDecimal valTotal;
}
