/*
 * Spring service, exposed to Flex clients on the my-amf channel, that authenticates a seller. A
 * read-only transaction runs a Hibernate query matching both user and password. With no match it
 * throws UsuarioDesconocidoException; otherwise it stores the seller in the Flex session under
 * "vendedor" and returns it.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.model.Vendedor;
import ar.com.cylaren.creditos.model.exception.UsuarioDesconocidoException;
import flex.messaging.FlexContext;
import javax.annotation.Resource;
import org.hibernate.SessionFactory;
import org.springframework.flex.remoting.RemotingDestination;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("vendedoresService")
@RemotingDestination(channels = "my-amf")
public class VendedoresServiceImpl implements VendedoresService {

	private @Resource SessionFactory sessionFactory;

	@Transactional(readOnly = true)
	public Vendedor login(String usuario, String clave) throws UsuarioDesconocidoException {
		// uniqueResult gives null when no row matches and throws if several rows match, so user
		// names are expected to be unique.
		Vendedor vendedor = sessionFactory.getCurrentSession()
				.createQuery("from Vendedor where strUsuario = ?1 and strClave = ?2", Vendedor.class)
				.setParameter(1, usuario).setParameter(2, clave).uniqueResult();
		if (vendedor == null)
			throw new UsuarioDesconocidoException();
		// This runs only after a successful match, so a failed login never writes the session
		// attribute.
		FlexContext.getFlexSession().setAttribute("vendedor", vendedor);
		return vendedor;
	}
}
