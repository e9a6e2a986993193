/*
 * A mutable bean with Lombok accessors that holds a mora flag, the days of mora, the debt and the
 * cupo.
 */
package ar.com.cylaren.creditos.manager.view;

import java.math.BigDecimal;
import lombok.*;

@Getter @Setter
public class MoraYCupoView {
	private boolean flgTieneMora;
	private short cntDiasMora;
	private BigDecimal valDeuda;
	private BigDecimal valCupo;
}
