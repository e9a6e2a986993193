/*
 * One installment of a credit as computed for a date: its number, due date, importe, punitorios
 * (starting at zero), days late and paid flag.
 */
package ar.com.cylaren.creditos.model.helper;

import java.math.BigDecimal;
import java.util.Date;
import lombok.*;

@Getter @Setter
public class Cuota {
	private int codCredito;
	private short nroCuota;
	private Date fchVencimiento;
	private BigDecimal valImporte;
	private BigDecimal valPunitorios = BigDecimal.ZERO;
	private short cntDiasMora;
	private boolean flgPagada;
}
