/*
 * Lombok bean that pairs a client found for a sale with its document and credit limit;
 * ServidorTest.vender treats a null client as a new one.
 */
package ar.com.cylaren.creditos.view;

import ar.com.cylaren.creditos.model.Cliente;
import java.math.BigDecimal;
import lombok.*;

@Getter @Setter
public class ClienteResultView {
	private Cliente cliente;
	private String strDocumento;
	private BigDecimal valCupo;
}
