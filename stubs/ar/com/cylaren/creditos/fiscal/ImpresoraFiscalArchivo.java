package ar.com.cylaren.creditos.fiscal;

import ar.com.cylaren.creditos.manager.ImpresoraFiscal;
import ar.com.cylaren.creditos.model.Credito;
import java.io.*;
import java.util.Date;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the fiscal printer (a device): it writes what it is asked to print to the text file
 * named by the system property creditos.fiscal.archivo (default: impresora-fiscal.txt in the user's home).
 */
@Component
public class ImpresoraFiscalArchivo implements ImpresoraFiscal {

	private final String archivo = System.getProperty("creditos.fiscal.archivo",
			System.getProperty("user.home") + "/impresora-fiscal.txt");

	public void facturar(Credito credito) {
		imprimir("FACTURA credito " + credito.getNroCredito() + " cliente "
				+ credito.getClientexComercio().getCliente().getStrDocumento() + " importe " + credito.getValVenta());
	}

	public void cierreZ() {
		imprimir("CIERRE Z");
	}

	private synchronized void imprimir(String linea) {
		try (Writer writer = new FileWriter(archivo, true)) {
			writer.write(new Date() + " " + linea + "\n");
		} catch (IOException e) {
			throw new IllegalStateException("No se pudo imprimir en " + archivo, e);
		}
	}
}
